/*
 * Shows phrasal verbs as a grid of categories that opens into a list of phrase rows, loaded
 * through VocabularyDatabaseHelper. onCreate sets up ads, fonts, a progress dialog, the database
 * and both adapters, then starts IndexLoadTask, which reads category titles and keys. Its
 * onPostExecute starts PhraseLoadTask, which fills PhraseStore slot i with the rows of key i, then
 * gives the titles to CategoryAdapter and closes the dialog. A category tap, handled by
 * CategoryClickListener, hands that slot to PhraseAdapter and swaps the grid for the list, and the
 * back handlers swap it back. Typing in the search box queries rows matching the text under
 * currentKey, which each row bind sets.
 */
package com.evreria.Phrasalverb;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.VocabularyDatabaseHelper;
import common.ads.helper.AdManager;
import common.ads.helper.AppState;
import com.evreria.ieltslearning.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity's package-private fields are the state shared with CategoryClickListener, which
 * reads and changes them directly when a category is tapped.
 */
public class Phrasalverb extends AppCompatActivity {

    /**
     * Created in onCreate; CategoryClickListener also uses it to show the interstitial loaded
     * there.
     */
    AdManager adManager;

    /**
     * Only one of the two lists is visible at a time; a GONE category grid is how both back
     * handlers tell that the phrase list is open.
     */
    RecyclerView categoryList, phraseList;
    RelativeLayout topLayout;
    RelativeLayout searchLayout;
    EditText searchText;
    ImageView searchIcon;
    TextView title;
    private CategoryAdapter categoryAdapter;
    PhraseAdapter phraseAdapter;
    /**
     * Filled by PhraseLoadTask on a background thread and read by both adapters after that task
     * finishes.
     */
    PhraseStore phraseStore = new PhraseStore();
    private ArrayList<String> categoryItems = new ArrayList<String>();
    /**
     * categoryTitles and categoryKeys are filled in the same loop, so index i of each refers to
     * the same category row.
     */
    private ArrayList<String> categoryTitles = new ArrayList<String>();
    private ArrayList<String> categoryKeys = new ArrayList<String>();
    /**
     * Width in pixels, read in onCreate before any cell is built; category cells are sized from
     * it.
     */
    private int screenWidth;
    private ProgressDialog progressDialog;
    private VocabularyDatabaseHelper database;

    /**
     * Stays -1 until a category is tapped, and SearchWatcher only pushes results to the list once
     * it is set.
     */
    int selectedCategory=-1;
    /**
     * Scope of the search query; while it is empty no search runs.
     */
    String currentKey ="";
    private Typeface ptSansTypeface, semiboldTypeface, regularTypeface, lightTypeface;


    /**
     * Same steps as onBackPressed: with the phrase list open (category grid GONE) it returns to
     * the grid, otherwise it resets AppState.navigating and closes the activity. The View
     * parameter is not used.
     */
    public void BackPressed(View v) {
        if (categoryList.getVisibility() == View.GONE) {
            searchLayout.setVisibility(View.GONE);
            phraseList.setVisibility(View.GONE);
            // top_2 is the header background for the grid; CategoryClickListener sets top_1 when
            // the phrase list opens.
            topLayout.setBackground(getResources().getDrawable(R.drawable.top_2));
            categoryList.setVisibility(View.VISIBLE);
        } else {
            // AppState.navigating is reset to 0 before the activity closes.
            AppState.navigating=0;
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first; this covers leaving before loading finishes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (categoryList.getVisibility() == View.GONE) {
            searchLayout.setVisibility(View.GONE);
            phraseList.setVisibility(View.GONE);
            topLayout.setBackground(getResources().getDrawable(R.drawable.top_2));
            categoryList.setVisibility(View.VISIBLE);
        } else {
            // Reaching this branch means the grid is already showing, so the activity closes, as
            // in BackPressed.
            AppState.navigating=0;
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrasalverb);

        // The interstitial is loaded at start so one may be ready by the time a category is
        // tapped.
        adManager = new AdManager(this);
        adManager.loadBanner((AdView)findViewById(R.id.adView));
        adManager.loadInterstitial(getApplicationContext());

        ptSansTypeface = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
        semiboldTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");

        title = (TextView) findViewById(R.id.Title);
        title.setTypeface(ptSansTypeface);
        topLayout = (RelativeLayout) findViewById(R.id.TOP_1);

        // The width must be known before the adapters create view holders, since
        // CategoryViewHolder sizes its cells from it.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        // The dialog covers both loading tasks and is dismissed by whichever of them ends the
        // chain.
        this.progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        this.progressDialog.setMessage("Please Wait...");
        // show can throw BadTokenException when the window is not valid; the exception is caught
        // so loading still goes on, only without the dialog.
        try {
            this.progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }

        database = new VocabularyDatabaseHelper(getApplicationContext(), getFilesDir().getAbsolutePath());
        // The database must be ready before any loading task or search query runs.
        this.database.checkDatabase();

        searchLayout = (RelativeLayout) findViewById(R.id.Search);
        searchText = (EditText) findViewById(R.id.Search_Text);
        searchIcon = (ImageView) findViewById(R.id.Search_Icon);
        categoryList = (RecyclerView) findViewById(R.id.lst_Phrasal_items);
        phraseList = (RecyclerView) findViewById(R.id.Phrasal_items);

        // Starts with the empty categoryItems list. Titles appear only once PhraseLoadTask hands
        // over categoryTitles.
        categoryAdapter = new CategoryAdapter(categoryItems,phraseStore);
        categoryList.setAdapter(categoryAdapter);

        // No rows yet; CategoryClickListener calls updateItems with a category's list.
        phraseAdapter = new PhraseAdapter(null);
        phraseList.setAdapter(phraseAdapter);

        // From HONEYCOMB on, execute runs tasks one after another on a single thread, so
        // executeOnExecutor with the thread pool is used there; older releases call execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new IndexLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new IndexLoadTask().execute();
        }

        // Attached last, after phraseAdapter exists, since every text change can call its
        // updateItems.
        searchText.addTextChangedListener(new SearchWatcher(searchText));
    }

    private class SearchWatcher implements TextWatcher {

        private View view;

        private SearchWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        /**
         * Runs on the UI thread for every edit: it queries rows matching the whole box text under
         * currentKey, copies columns 0 to 5 into lists shaped like PhraseStore rows, and replaces
         * the phrase list with them. Clearing the box runs the query with an empty string.
         */
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            List<ArrayList<String>> results = new ArrayList<ArrayList<String>>();
            // Searching is only possible once a phrase row has been bound and set the current key
            if (!currentKey.isEmpty()) {
                try (Cursor c = database.queryPhrasalVerbs(charSequence.toString(), currentKey)) {
                    if (c.getCount() > 0) {
                        for (int i = 0; i < c.getCount(); i++) {
                            ArrayList<String> row = new ArrayList<String>();
                            // The cursor starts before the first row, so it is advanced before
                            // each read; the loop runs getCount times, one row per pass.
                            c.moveToNext();
                            for (int j = 0; j <= 5; j++) {
                                row.add(c.getString(j));
                            }
                            // Rows keep cursor order, as in the category's own list.
                            results.add(row);
                        }
                    }
                } catch (Exception e) {  Log.v("Exception :", e.getMessage());
                }
                // Reached after success or a caught failure, so rows read before an exception are
                // still shown; an empty result empties the visible list.
                if (selectedCategory != -1)
                    phraseAdapter.updateItems(results);
            }
        }
    }

    /**
     * First loading step: reads the category table in the background and, when done, chains
     * PhraseLoadTask.
     */
    public class IndexLoadTask extends AsyncTask<Void, String, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Column 1 of each category row is its title and column 2 its key. The cursor is closed by
         * try-with-resources on every path.
         */
        protected Void doInBackground(Void... voids) {
            try (Cursor cursor = database.queryPhrasalVerbCategories()) {
                // An empty table leaves both lists empty, and onPostExecute then only closes the
                // dialog.
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToNext();
                        categoryTitles.add(cursor.getString(1));
                        categoryKeys.add(cursor.getString(2));
                    }
                }
                // Returns null on success and failure alike; onPostExecute judges the outcome from
                // categoryKeys alone.
                return null;
            } catch (Exception e) {

                Log.v("Exception :", e.getMessage());
                return null;
            }
        }

        /**
         * Runs on the UI thread after doInBackground, so categoryKeys is complete before
         * PhraseLoadTask reads it.
         */
        protected void onPostExecute(Void v) {

            // PhraseLoadTask starts only when at least one category key was read; else the dialog
            // it would dismiss is dismissed here.
            if(categoryKeys.size() != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new PhraseLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new PhraseLoadTask().execute();
                }
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onPostExecute(v);
        }
    }

    /**
     * Second loading step: queries each category's rows by key, fills PhraseStore, then shows the
     * grid and closes the dialog.
     */
    public class PhraseLoadTask extends AsyncTask<Void, String, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... voids) {
            int i;
            // Index i ties each key to its title in categoryTitles and to PhraseStore slot i. Keys
            // past index 25 have no slot, so addWords drops their rows.
            for (i = 0; i <= categoryKeys.size() - 1; i++) {
                // A failing query for one key is logged and the loop goes on with the next key,
                // leaving that slot short or empty.
                try (Cursor cursor = database.queryPhrasalVerbsByCategory(categoryKeys.get(i))) {
                    if (cursor.getCount() > 0) {
                        for (int j = 0; j < cursor.getCount(); j++) {
                            ArrayList<String> row = new ArrayList<String>();
                            cursor.moveToNext();
                            // Each row keeps columns 0 to 5; PhraseAdapter shows 1 to 3 and takes
                            // 4 as the search key.
                            for (int x = 0; x <= 5; x++) {
                                row.add(cursor.getString(x));
                            }
                            phraseStore.addWords(i, row);
                        }
                    }
                } catch (Exception e) {
                    Log.v("Exception :", e.getMessage());
                }
            }
            return null;
        }

        protected void onPostExecute(Void v) {
            // Hands over categoryTitles and the filled store so the grid shows titles and counts;
            // a key with 40 rows shows 40 in its cell.
            categoryAdapter.updateData(categoryTitles,phraseStore);
            // isShowing is checked because show may have failed in onCreate, leaving nothing to
            // dismiss.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            super.onPostExecute(v);
        }
    }

    /**
     * Adapter for the category grid; a cell's position is the category index into PhraseStore and
     * categoryTitles.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        private ArrayList<String> items = new ArrayList<String>();
        /**
         * Replaced by the constructor argument and again by updateData.
         */
        private PhraseStore store = new PhraseStore();

        public CategoryAdapter(ArrayList<String> items, PhraseStore store) {
            this.items = items;
            this.store = store;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_view_phrasal,
                    parent, false));
        }

        public void onBindViewHolder(CategoryViewHolder holder, int position) {

            // After updateData items is categoryTitles, so position i shows title i beside the
            // count of slot i.
            holder.titleView.setText(items.get(position));
            // Positions beyond 25 have no slot and show 0.
            holder.sizeView.setText(Integer.toString(store.countWords(position)));
        }

        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Swaps both references and redraws every cell.
         */
        public void updateData(ArrayList<String> titles, PhraseStore p) {
            items = titles;
            store = p;
            notifyDataSetChanged();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * Each holder gets its own square with sides of one third of the screen width, shared
             * by its click area and background; a 1080 px wide screen gives 360 by 360 px cells.
             */
            RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(screenWidth / 3, screenWidth / 3);
            TextView titleView, sizeView;
            RelativeLayout clickLayout;
            ImageView backgroundView;

            public CategoryViewHolder(View itemView) {
                super(itemView);

                clickLayout = (RelativeLayout) itemView.findViewById(R.id.Phrasal_Click);
                titleView = (TextView) itemView.findViewById(R.id.Title_Phrasal);
                sizeView = (TextView) itemView.findViewById(R.id.Size_Phrasal);
                backgroundView = (ImageView) itemView.findViewById(R.id.Background_Phrasal);

                clickLayout.setLayoutParams(cellParams);
                backgroundView.setLayoutParams(cellParams);

                // Taps are handled by CategoryClickListener; the holder's own empty onClick is not
                // set as a listener here.
                clickLayout.setOnClickListener(new CategoryClickListener(this,CategoryAdapter.this,Phrasalverb.this));
            }

            @Override
            public void onClick(View v) {
            }
        }
    }

    /**
     * Adapter for the phrase list; it shows whatever list it was last given, either a PhraseStore
     * slot or a search result.
     */
    public class PhraseAdapter extends RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder> {

        private List<ArrayList<String>> items = new ArrayList<ArrayList<String>>();

        public PhraseAdapter(List<ArrayList<String>> items) {
            this.items = items;
        }

        @Override
        public PhraseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhraseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.phrasalverb_list,
                    parent, false));
        }

        public void onBindViewHolder(PhraseViewHolder holder, int position) {

            // Column 1 is the title, 2 the definition and 3 the example.
            ArrayList<String> row = items.get(position);
            holder.titleView.setText(row.get(1));
            holder.descrView.setText(row.get(2));
            holder.exampleView.setText(row.get(3));
            // Binding also moves the search scope: currentKey becomes column 4 of the most
            // recently bound row.
            currentKey = row.get(4);
        }

        public int getItemCount() {
            return this.items.size();
        }

        /**
         * The list is kept by reference, so a PhraseStore slot passed in is shown directly rather
         * than as a copy.
         */
        public void updateItems(List<ArrayList<String>> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public class PhraseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * descrSetView and exampleSetView are shown and hidden together with descrView and
             * exampleView by ExpandClickListener.
             */
            TextView titleView, descrView, exampleView, descrSetView, exampleSetView;
            RelativeLayout expandLayout;
            ImageView speakerIcon;

            public PhraseViewHolder(View itemView) {
                super(itemView);

                expandLayout = (RelativeLayout) itemView.findViewById(R.id.phrasal_expand);
                titleView = (TextView) itemView.findViewById(R.id.Title_Phrasal);
                descrSetView = (TextView) itemView.findViewById(R.id.Descr_Phrasal_Set);
                descrView = (TextView) itemView.findViewById(R.id.Descr_Phrasal);
                exampleSetView = (TextView) itemView.findViewById(R.id.Example_Phrasal_Set);
                exampleView = (TextView) itemView.findViewById(R.id.Example_Phrasal);

                // Each new holder loads these typefaces from assets again rather than reusing the
                // activity's fields.
                titleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf"));
                descrSetView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
                descrView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf"));
                exampleSetView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
                exampleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf"));

                speakerIcon = (ImageView) itemView.findViewById(R.id.Speaker);
                // The speaker reads titleView aloud; the expand area toggles the definition and
                // example.
                speakerIcon.setOnClickListener(new SpeakerClickListener(this,PhraseAdapter.this));
                expandLayout.setOnClickListener(new ExpandClickListener(this,PhraseAdapter.this));
            }

            @Override
            public void onClick(View v) {
            }
        }
    }

    // Phrase rows grouped by category index 0 to 25
    public class PhraseStore {

        /**
         * One list per category index, 0 in wordsA through 25 in wordsZ; the three methods below
         * map an index to its list with matching switch statements.
         */
        private List<ArrayList<String>> wordsA = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsB = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsC = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsD = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsE = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsF = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsG = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsH = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsI = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsJ = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsK = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsL = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsM = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsN = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsO = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsP = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsQ = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsR = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsS = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsT = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsU = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsV = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsW = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsX = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsY = new ArrayList<ArrayList<String>>();
        private List<ArrayList<String>> wordsZ = new ArrayList<ArrayList<String>>();


        /**
         * Returns the live list for index 0 to 25, taken from the activity's phraseStore field
         * whichever instance it is called on, and null for any other index; getWords(2) gives
         * wordsC.
         */
        public List<ArrayList<String>> getWords(int index) {
            List<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
            switch (index) {
                case 0:
                    list = phraseStore.wordsA;
                    break;
                case 1:
                    list = phraseStore.wordsB;
                    break;
                case 2:
                    list = phraseStore.wordsC;
                    break;
                case 3:
                    list = phraseStore.wordsD;
                    break;
                case 4:
                    list = phraseStore.wordsE;
                    break;
                case 5:
                    list = phraseStore.wordsF;
                    break;
                case 6:
                    list = phraseStore.wordsG;
                    break;
                case 7:
                    list = phraseStore.wordsH;
                    break;
                case 8:
                    list = phraseStore.wordsI;
                    break;
                case 9:
                    list = phraseStore.wordsJ;
                    break;
                case 10:
                    list = phraseStore.wordsK;
                    break;
                case 11:
                    list = phraseStore.wordsL;
                    break;
                case 12:
                    list = phraseStore.wordsM;
                    break;
                case 13:
                    list = phraseStore.wordsN;
                    break;
                case 14:
                    list = phraseStore.wordsO;
                    break;
                case 15:
                    list = phraseStore.wordsP;
                    break;
                case 16:
                    list = phraseStore.wordsQ;
                    break;
                case 17:
                    list = phraseStore.wordsR;
                    break;
                case 18:
                    list = phraseStore.wordsS;
                    break;
                case 19:
                    list = phraseStore.wordsT;
                    break;
                case 20:
                    list = phraseStore.wordsU;
                    break;
                case 21:
                    list = phraseStore.wordsV;
                    break;
                case 22:
                    list = phraseStore.wordsW;
                    break;
                case 23:
                    list = phraseStore.wordsX;
                    break;
                case 24:
                    list = phraseStore.wordsY;
                    break;
                case 25:
                    list = phraseStore.wordsZ;
                    break;
                default:
                    list = null;
                    break;
            }
            return list;
        }

        /**
         * Appends a row to the slot for index; negative indexes match no case and are dropped like
         * those above 25.
         */
        public void addWords(int index, ArrayList<String> par) {

            switch (index) {
                case 0:
                    wordsA.add(par);
                    break;
                case 1:
                    wordsB.add(par);
                    break;
                case 2:
                    wordsC.add(par);
                    break;
                case 3:
                    wordsD.add(par);
                    break;
                case 4:
                    wordsE.add(par);
                    break;
                case 5:
                    wordsF.add(par);
                    break;
                case 6:
                    wordsG.add(par);
                    break;
                case 7:
                    wordsH.add(par);
                    break;
                case 8:
                    wordsI.add(par);
                    break;
                case 9:
                    wordsJ.add(par);
                    break;
                case 10:
                    wordsK.add(par);
                    break;
                case 11:
                    wordsL.add(par);
                    break;
                case 12:
                    wordsM.add(par);
                    break;
                case 13:
                    wordsN.add(par);
                    break;
                case 14:
                    wordsO.add(par);
                    break;
                case 15:
                    wordsP.add(par);
                    break;
                case 16:
                    wordsQ.add(par);
                    break;
                case 17:
                    wordsR.add(par);
                    break;
                case 18:
                    wordsS.add(par);
                    break;
                case 19:
                    wordsT.add(par);
                    break;
                case 20:
                    wordsU.add(par);
                    break;
                case 21:
                    wordsV.add(par);
                    break;
                case 22:
                    wordsW.add(par);
                    break;
                case 23:
                    wordsX.add(par);
                    break;
                case 24:
                    wordsY.add(par);
                    break;
                case 25:
                    wordsZ.add(par);
                    break;
            }
        }

        /**
         * Returns the size of the slot for index, and 0 for an index outside 0 to 25;
         * countWords(26) is 0.
         */
        public int countWords(int index) {

            int count = 0;

            switch (index) {
                case 0:
                    count = wordsA.size();
                    break;
                case 1:
                    count = wordsB.size();
                    break;
                case 2:
                    count = wordsC.size();
                    break;
                case 3:
                    count = wordsD.size();
                    break;
                case 4:
                    count = wordsE.size();
                    break;
                case 5:
                    count = wordsF.size();
                    break;
                case 6:
                    count = wordsG.size();
                    break;
                case 7:
                    count = wordsH.size();
                    break;
                case 8:
                    count = wordsI.size();
                    break;
                case 9:
                    count = wordsJ.size();
                    break;
                case 10:
                    count = wordsK.size();
                    break;
                case 11:
                    count = wordsL.size();
                    break;
                case 12:
                    count = wordsM.size();
                    break;
                case 13:
                    count = wordsN.size();
                    break;
                case 14:
                    count = wordsO.size();
                    break;
                case 15:
                    count = wordsP.size();
                    break;
                case 16:
                    count = wordsQ.size();
                    break;
                case 17:
                    count = wordsR.size();
                    break;
                case 18:
                    count = wordsS.size();
                    break;
                case 19:
                    count = wordsT.size();
                    break;
                case 20:
                    count = wordsU.size();
                    break;
                case 21:
                    count = wordsV.size();
                    break;
                case 22:
                    count = wordsW.size();
                    break;
                case 23:
                    count = wordsX.size();
                    break;
                case 24:
                    count = wordsY.size();
                    break;
                case 25:
                    count = wordsZ.size();
                    break;
            }
            return count;
        }
    }
}
