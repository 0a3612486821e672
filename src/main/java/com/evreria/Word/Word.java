/*
 * Shows a vocabulary screen in two views: a grid of word sets and, after a set is tapped, a
 * searchable list of that set's words. onCreate wires both RecyclerViews to their adapters, then
 * starts LoadIndexTask. That task reads category titles and codes in the background and starts
 * LoadWordsTask, which files each category's rows into alphabetLists by category position and then
 * hands titles and lists to the set adapter. The activity's fields hold the shared state:
 * selectedIndex marks the open set, and selectedKey, taken from the last bound word row, scopes
 * search queries. Back first returns from the word list to the grid, then closes the screen.
 */
package com.evreria.Word;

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

import common.ads.helper.AdManager;
import common.ads.helper.AppState;
import app.database.VocabularyDatabaseHelper;
import com.evreria.ieltslearning.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Word extends AppCompatActivity {
    /**
     * Shared by the word loader and both adapters; LoadWordsTask fills it off the main thread, and
     * the grid has no tiles to tap until that task's onPostExecute hands the lists to setsAdapter.
     */
    AlphabetLists alphabetLists = new AlphabetLists();
    /**
     * Position of the tapped set, -1 until a tile is tapped; SearchWatcher leaves the word list
     * untouched while it is -1.
     */
    int selectedIndex = -1;
    /**
     * Column 5 of the most recently bound word row; while empty, SearchWatcher skips the query.
     * SetClickListener clears it whenever a new set opens.
     */
    String selectedKey="";
    RecyclerView setListView;
    RecyclerView wordItemsView;
    RelativeLayout topLayout;
    RelativeLayout searchLayout;
    WordListAdapter wordAdapter;
    TextView titleView;
    private Typeface ptSansFont;
    private Typeface semiboldFont;
    private Typeface regularFont;
    private Typeface lightFont;
    /**
     * Device width in pixels, read in onCreate before any set tile is built; each tile is a square
     * a third of this wide.
     */
    private int screenWidth;
    /**
     * Empty list the set adapter starts with; updateSets later swaps in categoryTitles instead of
     * filling this one.
     */
    private ArrayList<String> setNames = new ArrayList<>();
    private SetListAdapter setsAdapter;
    private VocabularyDatabaseHelper database;
    private ProgressDialog progressDialog;
    private ArrayList<String> categoryTitles = new ArrayList<>();
    private ArrayList<String> categoryCodes = new ArrayList<>();
    AdManager adManager;
    EditText searchText;
    ImageView searchIcon;

    /**
     * Same two-step back behaviour as onBackPressed: from the word list it shows the grid again,
     * otherwise it ends the activity.
     */
    public void BackPressed(View view)
    {
        // SetClickListener hides the grid when it opens a set, so this branch undoes that swap and
        // restores the top_2 background in place of top_1.
        if(setListView.getVisibility()==View.GONE) {
            searchLayout.setVisibility(View.GONE);
            wordItemsView.setVisibility(View.GONE);
            setListView.setVisibility(View.VISIBLE);
            topLayout.setBackground(getResources().getDrawable(R.drawable.top_2));
            return;
        }
        AppState.navigating =0;
        this.finish();
        super.onBackPressed();
    }
    @Override
    public void onBackPressed() {
        if(setListView.getVisibility()==View.GONE) {
            searchLayout.setVisibility(View.GONE);
            wordItemsView.setVisibility(View.GONE);
            topLayout.setBackground(getResources().getDrawable(R.drawable.top_2));
            setListView.setVisibility(View.VISIBLE);
            return;
        }
        AppState.navigating =0;
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        // Banner and interstitial are requested at creation, so the interstitial can later be
        // shown by SetClickListener.
        adManager = new AdManager(this);
        adManager.loadBanner((AdView) findViewById(R.id.adView));
        adManager.loadInterstitial(getApplicationContext());
        ptSansFont = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
        semiboldFont = Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
        regularFont = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
        lightFont = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");
        titleView = findViewById(R.id.Title);
        titleView.setTypeface(ptSansFont);
        topLayout = findViewById(R.id.TOP_1);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");
        // show() can throw BadTokenException when the window cannot take the dialog; catching it
        // lets setup go on without the dialog, and every dismiss below is guarded by isShowing.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        database = new VocabularyDatabaseHelper(getApplicationContext(), getFilesDir().getAbsolutePath());
        // Runs before the loader tasks are started further down, so their queries come after it.
        database.checkDatabase();
        searchLayout=findViewById(R.id.Search);
        searchText=findViewById(R.id.Search_Text);
        searchIcon=findViewById(R.id.Search_Icon);
        setListView = (RecyclerView) findViewById(R.id.lst_Word_items);
        wordItemsView = (RecyclerView) findViewById(R.id.Word_items);
        // Both adapters exist before the loaders start, so LoadWordsTask's onPostExecute always
        // has setsAdapter to update.
        setsAdapter = new SetListAdapter(setNames, alphabetLists);
        setListView.setAdapter(setsAdapter);
        wordAdapter = new WordListAdapter(null);
        wordItemsView.setAdapter(wordAdapter);
        // From Honeycomb on, plain execute runs AsyncTasks one after another on a serial executor;
        // the thread pool lets this load run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new LoadIndexTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new LoadIndexTask().execute();
        }
        // Search listens from the start but does nothing until a set is open and a word row has
        // set selectedKey.
        searchText.addTextChangedListener(new SearchWatcher(searchText));

    }

    @Override
    protected void onDestroy() {
        // A load still running would otherwise leave the dialog's window behind.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Loads category titles and codes on a background thread, then starts LoadWordsTask. Both
     * lists are filled in the same order, so categoryTitles.get(i) names the category whose code is
     * categoryCodes.get(i).
     */
    public class LoadIndexTask extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The cursor is moved once per row it reports; column 1 becomes the title and column 2
            // the code. An exception is logged, and whatever was read before it is kept.
            try (Cursor cursor = database.queryIeltsWordCategories()) {
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToNext();
                        categoryTitles.add(cursor.getString(1));
                        categoryCodes.add(cursor.getString(2));
                    }
                }
            } catch (Exception e) {
                Log.v("Exception :", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Words load only after the index. If no codes were read, LoadWordsTask never starts,
            // the set grid stays empty and the progress dialog is dismissed here.
            if (categoryCodes.size() != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new LoadWordsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new LoadWordsTask().execute();
                }
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Reads each category's words in category order. Loop index i is both the category's position
     * in categoryCodes and the letter list it fills, so a tile's position, title and word list
     * stay aligned; for example the third code read fills listC, shown on the third tile.
     */
    public class LoadWordsTask extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            for (int i = 0; i <= categoryCodes.size() - 1; i++) {
                // A failure in one category is logged and the loop goes on to the next, leaving
                // that category's list short or empty.
                try (Cursor cursor = database.queryIeltsWordsByCategory(categoryCodes.get(i))) {
                    if (cursor.getCount() > 0) {
                        for (int j = 0; j < cursor.getCount(); j++) {
                            ArrayList<String> row = new ArrayList();
                            cursor.moveToNext();
                            // Six columns, 0 to 5, per word; the word list shows 1, 3 and 4 and
                            // uses 5 as the search key.
                            for (int columnIndex = 0; columnIndex <= 5; columnIndex++) {
                                row.add(cursor.getString(columnIndex));
                            }
                            // Categories past position 25 have no list, and addToLetterList drops
                            // their rows.
                            alphabetLists.addToLetterList(i, row);
                        }
                    }
                } catch (Exception e) {
                    Log.v("Exception :", e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Replaces the adapter's empty name list with categoryTitles and redraws, so the tiles
            // appear at this point.
            setsAdapter.updateSets(categoryTitles, alphabetLists);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Twenty-six lists indexed 0 to 25 by category position, not by initial letter; each element
     * is one word row of six strings.
     */
    public class AlphabetLists {
        private List<ArrayList<String>> listA = new ArrayList();
        private List<ArrayList<String>> listB = new ArrayList();
        private List<ArrayList<String>> listC = new ArrayList();
        private List<ArrayList<String>> listD = new ArrayList();
        private List<ArrayList<String>> listE = new ArrayList();
        private List<ArrayList<String>> listF = new ArrayList();
        private List<ArrayList<String>> listG = new ArrayList();
        private List<ArrayList<String>> listH = new ArrayList();
        private List<ArrayList<String>> listI = new ArrayList();
        private List<ArrayList<String>> listJ = new ArrayList();
        private List<ArrayList<String>> listK = new ArrayList();
        private List<ArrayList<String>> listL = new ArrayList();
        private List<ArrayList<String>> listM = new ArrayList();
        private List<ArrayList<String>> listN = new ArrayList();
        private List<ArrayList<String>> listO = new ArrayList();
        private List<ArrayList<String>> listP = new ArrayList();
        private List<ArrayList<String>> listQ = new ArrayList();
        private List<ArrayList<String>> listR = new ArrayList();
        private List<ArrayList<String>> listS = new ArrayList();
        private List<ArrayList<String>> listT = new ArrayList();
        private List<ArrayList<String>> listU = new ArrayList();
        private List<ArrayList<String>> listV = new ArrayList();
        private List<ArrayList<String>> listW = new ArrayList();
        private List<ArrayList<String>> listX = new ArrayList();
        private List<ArrayList<String>> listY = new ArrayList();
        private List<ArrayList<String>> listZ = new ArrayList();

        /**
         * An index outside 0 to 25 hits default and returns before anything is added.
         */
        public void addToLetterList(int index, ArrayList<String> item) {
            List<ArrayList<String>> tempList =null;
            switch (index) {
                case 0:
                    tempList = listA;
                    break;
                case 1:
                    tempList = listB;
                    break;
                case 2:
                    tempList = listC;
                    break;
                case 3:
                    tempList = listD;
                    break;
                case 4:
                    tempList = listE;
                    break;
                case 5:
                    tempList = listF;
                    break;
                case 6:
                    tempList = listG;
                    break;
                case 7:
                    tempList = listH;
                    break;
                case 8:
                    tempList = listI;
                    break;
                case 9:
                    tempList = listJ;
                    break;
                case 10:
                    tempList = listK;
                    break;
                case 11:
                    tempList = listL;
                    break;
                case 12:
                    tempList = listM;
                    break;
                case 13:
                    tempList = listN;
                    break;
                case 14:
                    tempList = listO;
                    break;
                case 15:
                    tempList = listP;
                    break;
                case 16:
                    tempList = listQ;
                    break;
                case 17:
                    tempList = listR;
                    break;
                case 18:
                    tempList = listS;
                    break;
                case 19:
                    tempList = listT;
                    break;
                case 20:
                    tempList = listU;
                    break;
                case 21:
                    tempList = listV;
                    break;
                case 22:
                    tempList = listW;
                    break;
                case 23:
                    tempList = listX;
                    break;
                case 24:
                    tempList = listY;
                    break;
                case 25:
                    tempList = listZ;
                    break;
                default:
                    return;
            }
            tempList.add(item);
        }

        /**
         * Returns the live list, not a copy, so the word adapter shows the very list LoadWordsTask
         * filled. It reads the activity's alphabetLists field whatever instance it is called on,
         * and gives null for indices outside 0 to 25.
         */
        public List<ArrayList<String>> getLetterList(int index) {
            List<ArrayList<String>> tempList=new ArrayList<>();
            switch (index) {
                case 0:
                    tempList = alphabetLists.listA;
                    break;
                case 1:
                    tempList = alphabetLists.listB;
                    break;
                case 2:
                    tempList = alphabetLists.listC;
                    break;
                case 3:
                    tempList = alphabetLists.listD;
                    break;
                case 4:
                    tempList = alphabetLists.listE;
                    break;
                case 5:
                    tempList = alphabetLists.listF;
                    break;
                case 6:
                    tempList = alphabetLists.listG;
                    break;
                case 7:
                    tempList = alphabetLists.listH;
                    break;
                case 8:
                    tempList = alphabetLists.listI;
                    break;
                case 9:
                    tempList = alphabetLists.listJ;
                    break;
                case 10:
                    tempList = alphabetLists.listK;
                    break;
                case 11:
                    tempList = alphabetLists.listL;
                    break;
                case 12:
                    tempList = alphabetLists.listM;
                    break;
                case 13:
                    tempList = alphabetLists.listN;
                    break;
                case 14:
                    tempList = alphabetLists.listO;
                    break;
                case 15:
                    tempList = alphabetLists.listP;
                    break;
                case 16:
                    tempList = alphabetLists.listQ;
                    break;
                case 17:
                    tempList = alphabetLists.listR;
                    break;
                case 18:
                    tempList = alphabetLists.listS;
                    break;
                case 19:
                    tempList = alphabetLists.listT;
                    break;
                case 20:
                    tempList = alphabetLists.listU;
                    break;
                case 21:
                    tempList  = alphabetLists.listV;
                    break;
                case 22:
                    tempList  = alphabetLists.listW;
                    break;
                case 23:
                    tempList  = alphabetLists.listX;
                    break;
                case 24:
                    tempList  = alphabetLists.listY;
                    break;
                case 25:
                    tempList  = alphabetLists.listZ;
                    break;
                default:
                    tempList = null;

            }
            return tempList;
        }

        /**
         * Gives tile counts; an out-of-range index yields 0 where getLetterList yields null. With
         * 40 rows filed under index 2, this returns 40 for position 2.
         */
        public int sizeOfLetterList(int index) {
            List<ArrayList<String>> tempList;
            switch (index) {
                case 0:
                    tempList = listA;
                    break;
                case 1:
                    tempList = listB;
                    break;
                case 2:
                    tempList = listC;
                    break;
                case 3:
                    tempList = listD;
                    break;
                case 4:
                    tempList = listE;
                    break;
                case 5:
                    tempList = listF;
                    break;
                case 6:
                    tempList = listG;
                    break;
                case 7:
                    tempList = listH;
                    break;
                case 8:
                    tempList = listI;
                    break;
                case 9:
                    tempList = listJ;
                    break;
                case 10:
                    tempList = listK;
                    break;
                case 11:
                    tempList = listL;
                    break;
                case 12:
                    tempList = listM;
                    break;
                case 13:
                    tempList = listN;
                    break;
                case 14:
                    tempList = listO;
                    break;
                case 15:
                    tempList = listP;
                    break;
                case 16:
                    tempList = listQ;
                    break;
                case 17:
                    tempList = listR;
                    break;
                case 18:
                    tempList = listS;
                    break;
                case 19:
                    tempList = listT;
                    break;
                case 20:
                    tempList = listU;
                    break;
                case 21:
                    tempList = listV;
                    break;
                case 22:
                    tempList = listW;
                    break;
                case 23:
                    tempList = listX;
                    break;
                case 24:
                    tempList = listY;
                    break;
                case 25:
                    tempList = listZ;
                    break;
                default:
                    return 0;
            }
            return tempList.size();

        }
    }

    /**
     * A tile's position doubles as the category index into lists, so names and lists must come
     * from the same load.
     */
    public class SetListAdapter extends RecyclerView.Adapter<SetListAdapter.SetItemHolder> {
        // enclosing activity, reached from SetClickListener
        final Word word = Word.this;
        private ArrayList<String> names = new ArrayList<>();
        private AlphabetLists lists = new AlphabetLists();

        public SetListAdapter(ArrayList<String> names, AlphabetLists alphabetLists) {
            this.names = names;
            this.lists = alphabetLists;

        }

        @Override
        public int getItemCount() {
                return names.size();
        }

        @Override
        public void onBindViewHolder(SetItemHolder holder, int position) {
            holder.titleView.setText(names.get(position));
                    // Count shown is the size of the list at the same position; tile 0 shows the
                    // size of listA.
                    holder.sizeView.setText(Integer.toString(this.lists.sizeOfLetterList(position)));
        }

        /**
         * Both references are replaced, not copied from; later changes to the passed lists appear
         * on the next redraw.
         */
        public void updateSets(ArrayList<String> names, AlphabetLists alphabetLists) {
            this.names = names;
            this.lists = alphabetLists;
            notifyDataSetChanged();
        }

        @Override
        public SetItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_view_word, parent, false));
        }

        /**
         * Holds one tile's views; at creation the click area is resized to a square and given a
         * SetClickListener.
         */
        public class SetItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            // enclosing adapter, reached from SetClickListener
            final SetListAdapter owner = SetListAdapter.this;
            TextView sizeView;
            ImageView backgroundView;
            TextView titleView;
            RelativeLayout clickLayout;
            /**
             * Square tiles a third of the screen wide: on a 1080-pixel-wide screen each is 360 by
             * 360. Built per holder, after onCreate has read screenWidth.
             */
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 3, screenWidth / 3);

            public SetItemHolder(View itemView) {
                super(itemView);
                clickLayout = (RelativeLayout) itemView.findViewById(R.id.Word_Click);
                titleView = (TextView) itemView.findViewById(R.id.Title_Word);
                sizeView = (TextView) itemView.findViewById(R.id.Size_Word);
                backgroundView = (ImageView) itemView.findViewById(R.id.Background_Word);
                clickLayout.setLayoutParams(params);
                // Tile taps are handled by SetClickListener, which reaches the activity through
                // owner.word.
                clickLayout.setOnClickListener(new SetClickListener(this, SetListAdapter.this));
            }

            @Override
            public void onClick(View view) {

            }
        }
    }


    /**
     * Shows the word rows of the open set; updateItems swaps items wholesale, after either a set
     * tap or a search.
     */
    public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordItemHolder> {
        private List<ArrayList<String>> items = new ArrayList<>();

        public WordListAdapter(List<ArrayList<String>> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(WordItemHolder holder, int position) {
            ArrayList<String> current = items.get(position);
            holder.titleView.setText(current.get(1));
            holder.descrView.setText(current.get(3));
            holder.exampleView.setText(current.get(4));
            // Each bind overwrites selectedKey with this row's column 5, so search uses the key of
            // whichever row was bound last.
            selectedKey = current.get(5);
        }

        public void updateItems(List<ArrayList<String>> input) {
            // Keeps the passed list itself: after a set tap that is the live set list, after a
            // search a fresh result list.
            this.items = input;
            notifyDataSetChanged();
        }

        @Override
        public WordItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new WordItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.word_list, viewGroup, false));
        }

        /**
         * Holds one word row's views; WordClickListener toggles the two label views together with
         * the description and example views.
         */
        public class WordItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleView;
            ImageView speakerIcon;
            TextView descrView;
            TextView descrSetView;
            TextView exampleView;
            TextView exampleSetView;
            RelativeLayout expandLayout;

            public WordItemHolder(View itemView) {
                super(itemView);
                expandLayout = itemView.findViewById(R.id.word_expand);
                titleView = itemView.findViewById(R.id.Title_Word);
                descrSetView = itemView.findViewById(R.id.Descr_Word_Set);
                descrView = itemView.findViewById(R.id.Descr_Word);
                exampleSetView = itemView.findViewById(R.id.Example_Word_Set);
                exampleView = itemView.findViewById(R.id.Example_Word);
                titleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf"));
                descrSetView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
                descrView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf"));
                exampleSetView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
                exampleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf"));
                speakerIcon = (ImageView) itemView.findViewById(R.id.Speaker);
                // Speaker taps read the title aloud; taps on the expand area show or hide the
                // description and example together.
                speakerIcon.setOnClickListener(new SpeakerClickListener(this, WordListAdapter.this));
                expandLayout.setOnClickListener(new WordClickListener(this, WordListAdapter.this));
            }

            @Override
            public void onClick(View view) {

            }
        }
    }

    /**
     * Queries the database on each text change, using the typed text and selectedKey, and shows
     * the results in the word list.
     */
    private class SearchWatcher implements TextWatcher {
        private View searchView;

        private SearchWatcher(View v) {
            searchView = v;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
            List<ArrayList<String>> results = new ArrayList<>();
                // An empty key means no row has been bound since the last set tap, so the list is
                // left as it is.
                if(!selectedKey.isEmpty()) {
                    // The query runs synchronously inside the text callback, once per change.
                    try (Cursor cursor = database.queryIeltsWords(cs.toString(),selectedKey)) {
                        if (cursor.getCount() > 0) {
                            for (int i = 0; i < cursor.getCount(); i++) {
                                ArrayList<String> word = new ArrayList();
                                cursor.moveToNext();
                                for (int columnIndex = 0; columnIndex <= 5; columnIndex++) {
                                    word.add(cursor.getString(columnIndex));
                                }
                                // Inserting at index 0 reverses the cursor order: rows a, b, c end
                                // up listed c, b, a.
                                results.add(0, word);
                            }
                        }
                    } catch (Exception ex) {
                        Log.v("Exception :", ex.getMessage());
                    }
                    // Results are shown only once a set is chosen; after an exception the list is
                    // still replaced with whatever rows were read.
                    if (selectedIndex != -1) {
                        wordAdapter.updateItems(results);
                    }
                }
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    }
}
