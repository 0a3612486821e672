/*
 * Shows idiom categories in a grid and, for a chosen category, its idioms in a searchable list,
 * with all data loaded from a local database on background tasks. onCreate sets up ads, fonts, a
 * progress dialog and both adapters, then starts CategoryLoader. CategoryLoader fills the category
 * titles and keys, and its onPostExecute starts DetailLoader only once those lists are in memory.
 * DetailLoader files each key's idiom rows into the shared IdiomsData under that key's position,
 * then hands titles and data to CategoryAdapter and dismisses the dialog, so grid position i,
 * keys.get(i) and IdiomsData index i all refer to the same category. Search uses selectedKey,
 * which DetailAdapter overwrites with column 4 of every row it binds, and back navigation first
 * returns from the list to the grid before it finishes the activity.
 */
package com.evreria.Idioms;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
 * The adapters, holders, loaders and IdiomsData are non-static inner classes, so they read and
 * write this activity's fields directly, and an IdiomsData can only be created from an Idioms
 * instance.
 */
public class Idioms extends AppCompatActivity {

    /**
     * Created in onCreate. It is then used on the worker threads of both loaders and on the UI
     * thread by the search watcher, and checkDatabase runs before any of those can query it.
     */
    private VocabularyDatabaseHelper database;
    /**
     * Shown early in onCreate and dismissed by whichever loader ends the load chain:
     * CategoryLoader when no keys were read, otherwise DetailLoader. onDestroy also dismisses it
     * if it is still showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts empty and is only the first list given to CategoryAdapter, so the grid binds no cells
     * until DetailLoader swaps in titles.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Column 1 of each category row, appended by CategoryLoader off the UI thread. Positions match
     * keys, so titles.get(i) and keys.get(i) describe the same category.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Column 2 of each category row. DetailLoader uses each key's position as the IdiomsData
     * index, so a key at position 60 or later has no list to hold its idioms.
     */
    private ArrayList<String> keys = new ArrayList<>();
    /**
     * Read from the assets folder in onCreate; titleFont is applied to the header title.
     */
    private Typeface titleFont, regularFont, semiboldFont, lightFont;
    /**
     * Receives titles and data only when DetailLoader finishes; until then it binds the empty
     * categoryNames list.
     */
    private CategoryAdapter categoryAdapter;

    /**
     * View references looked up in onCreate. The two back handlers switch topLayout, searchLayout,
     * detailView and categoryView between the grid state and the list state.
     */
    RelativeLayout topLayout;
    TextView titleView;
    RecyclerView categoryView;
    RecyclerView detailView;
    DetailAdapter detailAdapter;

    RelativeLayout searchLayout;
    ImageView searchIcon;
    EditText searchText;

    /**
     * Search results reach the detail list only while this is not -1. It starts at -1, which holds
     * results back.
     */
    int selectedIndex = -1;
    /**
     * Overwritten with column 4 of each row that DetailAdapter binds, so it holds the key of the
     * most recently bound row. While it is empty, the search watcher does nothing.
     */
    String selectedKey = "";
    /**
     * Used only in onCreate, where it loads the banner into the adView and prepares an
     * interstitial with the application context.
     */
    AdManager adHelper;

    /**
     * Filled by DetailLoader on its worker thread and read by CategoryAdapter for the per-category
     * counts shown on each cell.
     */
    IdiomsData data = new IdiomsData();

    /**
     * Builds the screen in a fixed order: ads, fonts, header, progress dialog, database, views and
     * adapters, then the category load. The text watcher is attached last, after the loader has
     * started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, including the lookup of the
        // adView that the banner load uses.
        setContentView(R.layout.activity_idioms);

        adHelper = new AdManager(Idioms.this);
        adHelper.loadBanner((AdView) findViewById(R.id.adView));
        adHelper.loadInterstitial(getApplicationContext());

        titleFont = Typeface.createFromAsset(getAssets(),"PT_Sans_Web_Regular.ttf");
        semiboldFont = Typeface.createFromAsset(getAssets(),"OpenSans_Semibold.ttf");
        regularFont = Typeface.createFromAsset(getAssets(),"OpenSans_Regular.ttf");
        lightFont = Typeface.createFromAsset(getAssets(),"OpenSans_Light.ttf");

        titleView = (TextView) this.findViewById(R.id.Title);
        titleView.setTypeface(titleFont);

        topLayout = (RelativeLayout) findViewById(R.id.TOP_1);

        // The dialog stays up across both loaders. Neither one reports progress, so only a message
        // is set.
        progressDialog = new ProgressDialog(Idioms.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");

        try {
            // show can throw BadTokenException when the activity window has no valid token. The
            // catch lets onCreate carry on without the dialog, and the later isShowing checks then
            // skip the dismissal.
            progressDialog.show();
        } catch (WindowManager.BadTokenException ignored) {}

        // Built with the application context and the absolute path of the app's private files
        // directory.
        database = new VocabularyDatabaseHelper(getApplicationContext(), getFilesDir().getAbsolutePath());

        // The database must be ready before the loaders below start querying it.
        database.checkDatabase();

        searchLayout = (RelativeLayout) findViewById(R.id.Search);
        searchText = (EditText) findViewById(R.id.Search_Text);
        searchIcon = (ImageView) findViewById(R.id.Search_Icon);

        categoryView = (RecyclerView) findViewById(R.id.lst_Idioms_items);
        detailView = (RecyclerView) findViewById(R.id.Idioms_items);

        // The adapter holds references to the still-empty categoryNames list and to the shared
        // data. updateData later replaces both references.
        categoryAdapter = new CategoryAdapter(categoryNames, data);
        categoryView.setAdapter(categoryAdapter);

        // Starts with a null list; rows only arrive through updateItems from the search watcher.
        detailAdapter = new DetailAdapter(null);
        detailView.setAdapter(detailAdapter);

        // executeOnExecutor exists from API 11 (Honeycomb). From that level on, plain execute runs
        // tasks one at a time on a shared serial executor, so the thread pool lets this load run
        // beside other AsyncTasks. Older versions fall back to execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new CategoryLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else new CategoryLoader().execute();

        // Attached after both adapters exist, because every text change may call
        // detailAdapter.updateItems.
        searchText.addTextChangedListener(new SearchWatcher(searchText));
    }

    // Filters the idioms of the selected category by the typed text
    private class SearchWatcher implements TextWatcher {

        private View view;
        private SearchWatcher(View view) {
            this.view = view;
        }

        /**
         * Only onTextChanged does any work; TextWatcher requires the other two callbacks, so they
         * are left empty.
         */
        @Override
        public void afterTextChanged(Editable s) {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        /**
         * Runs on the UI thread for every edit and queries the database synchronously with the
         * whole current text and selectedKey. Each result row becomes a list of its first six
         * columns, the same shape DetailLoader builds, so DetailAdapter can read indices 1 to 4
         * from either source.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // A fresh list for each edit, so results never pile up across keystrokes. When the
            // query matches nothing, an empty list is pushed and the detail list clears.
            List<ArrayList<String>> items = new ArrayList<>();

            // If no key has been recorded yet, the edit is ignored and the detail list keeps what
            // it already shows.
            if (!selectedKey.isEmpty()) {

                // try-with-resources closes the cursor even when reading a column throws.
                try (Cursor c = database.queryIdioms(s.toString(), selectedKey)) {

                    if(c.getCount() > 0) {

                        // The loop runs getCount times and moves the cursor once per pass. A new
                        // cursor sits before its first row, so the first moveToNext lands on row
                        // 0; with 3 matches the passes read rows 0, 1 and 2.
                        for(int i = 0; i < c.getCount(); i++) {

                            ArrayList <String> values = new ArrayList<>();

                            c.moveToNext();

                            // Reads columns 0 to 5 inclusive, six strings per row. A cursor with
                            // fewer columns throws here, which ends the loop.
                            for(int x = 0; x <= 5; x++) {
                                values.add(c.getString(x));
                            }

                            // Rows keep cursor order, as DetailLoader does.
                            items.add(values);
                        }
                    }

                } catch (Exception e) {
                    // Rows built before a failure stay in items and are still pushed below.
                    Log.v("Exception :", e.getMessage());
                }

                // With selectedIndex at -1 the query still runs, but its rows are dropped instead
                // of shown.
                if (selectedIndex != -1) detailAdapter.updateItems(items);
            }
        }
    }

    /**
     * Binds one grid cell per category name. A cell's position is also its IdiomsData index, so a
     * name and its count stay in step only while names and rows come from the same ordered load.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

        final Idioms idioms = Idioms.this;
        /**
         * Both initial values are replaced in the constructor. They are references, not copies, so
         * later changes to the passed lists show up on the next bind.
         */
        private ArrayList<String> categoryNames = new ArrayList<>();
        private IdiomsData data = new IdiomsData();

        public CategoryAdapter(ArrayList<String> categories, IdiomsData data) {
            this.categoryNames = categories;
            this.data = data;
        }

        @Override
        public CategoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds the row view itself.
            View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_view_idioms, viewGroup, false);
            return new CategoryHolder(rowView);
        }

        @Override
        public void onBindViewHolder(CategoryHolder categoryHolder, int position) {

            categoryHolder.titleView.setText(categoryNames.get(position));
            // The count is read from data at bind time. A position of 60 or more shows 0, because
            // getCategorySize has no case for it.
            categoryHolder.sizeView.setText(Integer.toString(data.getCategorySize(position)));
        }

        @Override
        public int getItemCount() {
            return categoryNames.size();
        }

        /**
         * Called by DetailLoader after every category is filled. notifyDataSetChanged rebinds all
         * cells so the names and counts appear together.
         */
        public void updateData(ArrayList<String> categories, IdiomsData data) {
            this.categoryNames = categories;
            this.data = data;
            notifyDataSetChanged();
        }

        public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            final CategoryAdapter adapter = CategoryAdapter.this;
            RelativeLayout clickLayout;
            TextView titleView, sizeView;
            ImageView backgroundView;

            public CategoryHolder(View itemView) {
                super(itemView);

                clickLayout = (RelativeLayout) itemView.findViewById(R.id.Idioms_Click);
                titleView = (TextView) itemView.findViewById(R.id.Title_Idioms);
                sizeView = (TextView) itemView.findViewById(R.id.Size_Idioms);
                backgroundView = (ImageView) itemView.findViewById(R.id.Background_Idioms);

                // Each holder creates its own Typeface objects, so every new cell reads the font
                // files from assets again.
                titleView.setTypeface(Typeface.createFromAsset(Idioms.this.getAssets(), "OpenSans_Regular.ttf"));
                sizeView.setTypeface(Typeface.createFromAsset(Idioms.this.getAssets(), "OpenSans_Semibold.ttf"));

                // Taps on clickLayout go to IdiomsLoadClickListener, which is built with this
                // holder and its adapter. The holder's own onClick below has an empty body.
                clickLayout.setOnClickListener(new IdiomsLoadClickListener(this, CategoryAdapter.this));
            }

            /**
             * Empty body required by View.OnClickListener.
             */
            @Override
            public void onClick(View v) { }
        }
    }

    /**
     * Shows idiom rows, each a list of six column strings. As a side effect of binding, it records
     * the bound row's key into the activity's selectedKey.
     */
    public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailHolder> {

        private List<ArrayList<String>> items = new ArrayList<>();

        public DetailAdapter(List<ArrayList<String>> items) {
            this.items = items;
        }

        @Override
        public DetailHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.idioms_list, viewGroup, false);
            return new DetailHolder(rowView);
        }

        @Override
        public void onBindViewHolder(DetailHolder detailHolder, int position) {

            // Title comes from column 1, description from column 2 and example from column 3;
            // columns 0 and 5 are not shown here.
            ArrayList<String> item = items.get(position);
            detailHolder.titleView.setText(item.get(1));
            detailHolder.descrView.setText(item.get(2));
            detailHolder.exampleView.setText(item.get(3));
            // Binding writes the activity's selectedKey, so as rows are bound while scrolling, the
            // next search uses the key of whichever row was bound last. A row with fewer than five
            // entries throws here.
            selectedKey = item.get(4);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the list reference without copying it, so the list the search watcher built
         * becomes the adapter's data.
         */
        public void updateItems(List<ArrayList<String>> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public class DetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            RelativeLayout expandLayout;
            TextView titleView, descrSetView, descrView, exampleSetView, exampleView;
            ImageView speakerView;

            public DetailHolder(View itemView) {
                super(itemView);

                expandLayout = (RelativeLayout) itemView.findViewById(R.id.idioms_expand);
                titleView = (TextView) itemView.findViewById(R.id.Title_Idioms);
                descrSetView = (TextView) itemView.findViewById(R.id.Descr_Idioms_Set);
                descrView = (TextView) itemView.findViewById(R.id.Descr_Idioms);
                exampleSetView = (TextView) itemView.findViewById(R.id.Example_Idioms_Set);
                exampleView = (TextView) itemView.findViewById(R.id.Example_Idioms);

                // The title gets the semibold face, the two label views get the regular face, and
                // the description and example get the light face. Each holder loads these again
                // from assets.
                titleView.setTypeface(Typeface.createFromAsset(Idioms.this.getAssets(), "OpenSans_Semibold.ttf"));
                descrSetView.setTypeface(Typeface.createFromAsset(Idioms.this.getAssets(), "OpenSans_Regular.ttf"));
                descrView.setTypeface(Typeface.createFromAsset(Idioms.this.getAssets(), "OpenSans_Light.ttf"));
                exampleSetView.setTypeface(Typeface.createFromAsset(Idioms.this.getAssets(), "OpenSans_Regular.ttf"));
                exampleView.setTypeface(Typeface.createFromAsset(Idioms.this.getAssets(), "OpenSans_Light.ttf"));

                speakerView = (ImageView) itemView.findViewById(R.id.Speaker);

                // Taps on the speaker and taps on the expand area go to two separate listener
                // classes, each built with this holder and the adapter.
                speakerView.setOnClickListener(new IdiomsItemClickListener(this, DetailAdapter.this));
                expandLayout.setOnClickListener(new IdiomsOptionClickListener(this, DetailAdapter.this));
            }

            @Override
            public void onClick(View v) { }
        }
    }

    // Loads the category titles and keys, then starts loading the idioms of each category
    public class CategoryLoader extends AsyncTask<Void, String, Void> {

        public CategoryLoader() {}

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        /**
         * Runs on a worker thread and appends to titles and keys directly. Nothing else touches
         * them until onPostExecute, which runs on the UI thread after this method returns.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            // If the query fails or a column read throws, the lists keep whatever rows were read
            // so far, which may be none.
            try (Cursor c = database.queryIdiomCategories()) {

                if(c.getCount() > 0) {

                    for(int i = 0; i < c.getCount(); i++) {

                        c.moveToNext();
                        // Both columns are appended in the same pass, so titles and keys grow
                        // together and share positions. The exception is a throw on column 2 after
                        // column 1 was already added.
                        titles.add(c.getString(1));
                        keys.add(c.getString(2));
                    }
                }

            } catch (Exception e) {
                Log.v("Exception :", e.getMessage());
            }

            // The Void result type requires a null return.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            try {
                // DetailLoader walks keys, so it can only start here, once keys has been filled.
                // If keys is empty it never starts, so the progress dialog is dismissed here.
                if (keys.size() != 0) {

                    // Same choice of executor as in onCreate: the thread pool where
                    // executeOnExecutor exists, plain execute otherwise.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        new DetailLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else new DetailLoader().execute();
                } else if (progressDialog.isShowing()) progressDialog.dismiss();

            } catch (Exception ignored) {}

            super.onPostExecute(aVoid);
        }
    }

    // Loads the idioms of every category into the matching category list
    public class DetailLoader extends AsyncTask<Void, String, Void> {

        /**
         * Holds no state of its own; it works only on the activity's keys, database and data.
         */
        public DetailLoader() {
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        /**
         * Queries the idioms for each key in order and files every row under the key's position i.
         * For example, keys [a, b] with 3 and 2 rows give getCategorySize(0) = 3 and
         * getCategorySize(1) = 2.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            try {

                // The condition i <= keys.size() - 1 is the same as i < keys.size(). With no keys
                // the loop does not run.
                for(int i = 0; i <= keys.size() - 1; i++) {

                    // Each category has its own try, so a failing query is logged and the loop
                    // moves on to the next key with later indices unchanged.
                    try (Cursor c = database.queryIdiomsByCategory(keys.get(i))) {

                        if (c.getCount() > 0) {

                            for (int x = 0; x < c.getCount(); x++) {

                                ArrayList<String> values = new ArrayList<>();

                                c.moveToNext();

                                // Six columns per row, matching the rows that the search watcher
                                // builds.
                                for(int y = 0; y <= 5; y++) {
                                    values.add(c.getString(y));
                                }

                                // Rows are appended in cursor order. An index above 59 is accepted
                                // here but dropped by addToCategory.
                                data.addToCategory(i, values);
                            }
                        }

                    } catch (Exception e) {
                        Log.v("Exception :", e.getMessage());
                    }
                }

            } catch (Exception ignored) {}

            // The Void result type requires a null return.
            return null;
        }

        /**
         * Runs on the UI thread once every category has been loaded. Passing titles makes the grid
         * show one cell per title, with counts taken from data.
         */
        @Override
        protected void onPostExecute(Void aVoid) {

            try {

                categoryAdapter.updateData(titles, data);

                // Dismissal happens only after the grid has its data, so the dialog covers both
                // loads.
                if (progressDialog.isShowing()) progressDialog.dismiss();

            } catch (Exception ignored) {}

            super.onPostExecute(aVoid);
        }
    }

    // Idiom rows grouped by category index (0 to 59)
    public class IdiomsData {

        /**
         * Sixty fixed lists, one per category index. All three methods below map an index to a
         * list through a switch, so adding a category needs a new field and a new case in each
         * method.
         */
        private List<ArrayList<String>> categoryList0 = new ArrayList<>();
        private List<ArrayList<String>> categoryList1 = new ArrayList<>();
        private List<ArrayList<String>> categoryList2 = new ArrayList<>();
        private List<ArrayList<String>> categoryList3 = new ArrayList<>();
        private List<ArrayList<String>> categoryList4 = new ArrayList<>();
        private List<ArrayList<String>> categoryList5 = new ArrayList<>();
        private List<ArrayList<String>> categoryList6 = new ArrayList<>();
        private List<ArrayList<String>> categoryList7 = new ArrayList<>();
        private List<ArrayList<String>> categoryList8 = new ArrayList<>();
        private List<ArrayList<String>> categoryList9 = new ArrayList<>();
        private List<ArrayList<String>> categoryList10 = new ArrayList<>();
        private List<ArrayList<String>> categoryList11 = new ArrayList<>();
        private List<ArrayList<String>> categoryList12 = new ArrayList<>();
        private List<ArrayList<String>> categoryList13 = new ArrayList<>();
        private List<ArrayList<String>> categoryList14 = new ArrayList<>();
        private List<ArrayList<String>> categoryList15 = new ArrayList<>();
        private List<ArrayList<String>> categoryList16 = new ArrayList<>();
        private List<ArrayList<String>> categoryList17 = new ArrayList<>();
        private List<ArrayList<String>> categoryList18 = new ArrayList<>();
        private List<ArrayList<String>> categoryList19 = new ArrayList<>();
        private List<ArrayList<String>> categoryList20 = new ArrayList<>();
        private List<ArrayList<String>> categoryList21 = new ArrayList<>();
        private List<ArrayList<String>> categoryList22 = new ArrayList<>();
        private List<ArrayList<String>> categoryList23 = new ArrayList<>();
        private List<ArrayList<String>> categoryList24 = new ArrayList<>();
        private List<ArrayList<String>> categoryList25 = new ArrayList<>();
        private List<ArrayList<String>> categoryList26 = new ArrayList<>();
        private List<ArrayList<String>> categoryList27 = new ArrayList<>();
        private List<ArrayList<String>> categoryList28 = new ArrayList<>();
        private List<ArrayList<String>> categoryList29 = new ArrayList<>();
        private List<ArrayList<String>> categoryList30 = new ArrayList<>();
        private List<ArrayList<String>> categoryList31 = new ArrayList<>();
        private List<ArrayList<String>> categoryList32 = new ArrayList<>();
        private List<ArrayList<String>> categoryList33 = new ArrayList<>();
        private List<ArrayList<String>> categoryList34 = new ArrayList<>();
        private List<ArrayList<String>> categoryList35 = new ArrayList<>();
        private List<ArrayList<String>> categoryList36 = new ArrayList<>();
        private List<ArrayList<String>> categoryList37 = new ArrayList<>();
        private List<ArrayList<String>> categoryList38 = new ArrayList<>();
        private List<ArrayList<String>> categoryList39 = new ArrayList<>();
        private List<ArrayList<String>> categoryList40 = new ArrayList<>();
        private List<ArrayList<String>> categoryList41 = new ArrayList<>();
        private List<ArrayList<String>> categoryList42 = new ArrayList<>();
        private List<ArrayList<String>> categoryList43 = new ArrayList<>();
        private List<ArrayList<String>> categoryList44 = new ArrayList<>();
        private List<ArrayList<String>> categoryList45 = new ArrayList<>();
        private List<ArrayList<String>> categoryList46 = new ArrayList<>();
        private List<ArrayList<String>> categoryList47 = new ArrayList<>();
        private List<ArrayList<String>> categoryList48 = new ArrayList<>();
        private List<ArrayList<String>> categoryList49 = new ArrayList<>();
        private List<ArrayList<String>> categoryList50 = new ArrayList<>();
        private List<ArrayList<String>> categoryList51 = new ArrayList<>();
        private List<ArrayList<String>> categoryList52 = new ArrayList<>();
        private List<ArrayList<String>> categoryList53 = new ArrayList<>();
        private List<ArrayList<String>> categoryList54 = new ArrayList<>();
        private List<ArrayList<String>> categoryList55 = new ArrayList<>();
        private List<ArrayList<String>> categoryList56 = new ArrayList<>();
        private List<ArrayList<String>> categoryList57 = new ArrayList<>();
        private List<ArrayList<String>> categoryList58 = new ArrayList<>();
        private List<ArrayList<String>> categoryList59 = new ArrayList<>();

        // Reads from the activity's shared data instance
        public List<ArrayList<String>> getCategory(int index) {

            // Every branch of the switch assigns list, so this starting empty list is never the
            // one returned.
            List<ArrayList<String>> list = new ArrayList<>();

            // Returns the stored list itself, not a copy, so anything a caller adds to it changes
            // the grouped data.
            switch (index) {

                // Case n returns the list for category n; the cases below follow the same pattern
                // up to 59.
                case 0: {
                    list = data.categoryList0;
                    break;
                }
                case 1: {
                    list = data.categoryList1;
                    break;
                }
                case 2: {
                    list = data.categoryList2;
                    break;
                }
                case 3: {
                    list = data.categoryList3;
                    break;
                }
                case 4: {
                    list = data.categoryList4;
                    break;
                }
                case 5: {
                    list = data.categoryList5;
                    break;
                }
                case 6: {
                    list = data.categoryList6;
                    break;
                }
                case 7: {
                    list = data.categoryList7;
                    break;
                }
                case 8: {
                    list = data.categoryList8;
                    break;
                }
                case 9: {
                    list = data.categoryList9;
                    break;
                }
                case 10: {
                    list = data.categoryList10;
                    break;
                }
                case 11: {
                    list = data.categoryList11;
                    break;
                }
                case 12: {
                    list = data.categoryList12;
                    break;
                }
                case 13: {
                    list = data.categoryList13;
                    break;
                }
                case 14: {
                    list = data.categoryList14;
                    break;
                }
                case 15: {
                    list = data.categoryList15;
                    break;
                }
                case 16: {
                    list = data.categoryList16;
                    break;
                }
                case 17: {
                    list = data.categoryList17;
                    break;
                }
                case 18: {
                    list = data.categoryList18;
                    break;
                }
                case 19: {
                    list = data.categoryList19;
                    break;
                }
                case 20: {
                    list = data.categoryList20;
                    break;
                }
                case 21: {
                    list = data.categoryList21;
                    break;
                }
                case 22: {
                    list = data.categoryList22;
                    break;
                }
                case 23: {
                    list = data.categoryList23;
                    break;
                }
                case 24: {
                    list = data.categoryList24;
                    break;
                }
                case 25: {
                    list = data.categoryList25;
                    break;
                }
                case 26: {
                    list = data.categoryList26;
                    break;
                }
                case 27: {
                    list = data.categoryList27;
                    break;
                }
                case 28: {
                    list = data.categoryList28;
                    break;
                }
                case 29: {
                    list = data.categoryList29;
                    break;
                }
                case 30: {
                    list = data.categoryList30;
                    break;
                }
                case 31: {
                    list = data.categoryList31;
                    break;
                }
                case 32: {
                    list = data.categoryList32;
                    break;
                }
                case 33: {
                    list = data.categoryList33;
                    break;
                }
                case 34: {
                    list = data.categoryList34;
                    break;
                }
                case 35: {
                    list = data.categoryList35;
                    break;
                }
                case 36: {
                    list = data.categoryList36;
                    break;
                }
                case 37: {
                    list = data.categoryList37;
                    break;
                }
                case 38: {
                    list = data.categoryList38;
                    break;
                }
                case 39: {
                    list = data.categoryList39;
                    break;
                }
                case 40: {
                    list = data.categoryList40;
                    break;
                }
                case 41: {
                    list = data.categoryList41;
                    break;
                }
                case 42: {
                    list = data.categoryList42;
                    break;
                }
                case 43: {
                    list = data.categoryList43;
                    break;
                }
                case 44: {
                    list = data.categoryList44;
                    break;
                }
                case 45: {
                    list = data.categoryList45;
                    break;
                }
                case 46: {
                    list = data.categoryList46;
                    break;
                }
                case 47: {
                    list = data.categoryList47;
                    break;
                }
                case 48: {
                    list = data.categoryList48;
                    break;
                }
                case 49: {
                    list = data.categoryList49;
                    break;
                }
                case 50: {
                    list = data.categoryList50;
                    break;
                }
                case 51: {
                    list = data.categoryList51;
                    break;
                }
                case 52: {
                    list = data.categoryList52;
                    break;
                }
                case 53: {
                    list = data.categoryList53;
                    break;
                }
                case 54: {
                    list = data.categoryList54;
                    break;
                }
                case 55: {
                    list = data.categoryList55;
                    break;
                }
                case 56: {
                    list = data.categoryList56;
                    break;
                }
                case 57: {
                    list = data.categoryList57;
                    break;
                }
                case 58: {
                    list = data.categoryList58;
                    break;
                }
                case 59: {
                    list = data.categoryList59;
                    break;
                }
                // Any index outside 0 to 59, negatives included, returns null, so callers need to
                // check the result before using it.
                default: {
                    list = null;
                    break;
                }
            }

            return list;
        }

        /**
         * Appends the row reference to the list for index, keeping the order in which rows are
         * added. Duplicate rows are kept.
         */
        public void addToCategory(int index, ArrayList<String> item) {

            // There is no default branch. An index outside 0 to 59 matches no case and the row is
            // dropped without an error; for example, index 60 stores nothing.
            switch (index) {

                // Case n appends to the list for category n; the pattern repeats up to 59.
                case 0: {
                    categoryList0.add(item);
                    break;
                }
                case 1: {
                    categoryList1.add(item);
                    break;
                }
                case 2: {
                    categoryList2.add(item);
                    break;
                }
                case 3: {
                    categoryList3.add(item);
                    break;
                }
                case 4: {
                    categoryList4.add(item);
                    break;
                }
                case 5: {
                    categoryList5.add(item);
                    break;
                }
                case 6: {
                    categoryList6.add(item);
                    break;
                }
                case 7: {
                    categoryList7.add(item);
                    break;
                }
                case 8: {
                    categoryList8.add(item);
                    break;
                }
                case 9: {
                    categoryList9.add(item);
                    break;
                }
                case 10: {
                    categoryList10.add(item);
                    break;
                }
                case 11: {
                    categoryList11.add(item);
                    break;
                }
                case 12: {
                    categoryList12.add(item);
                    break;
                }
                case 13: {
                    categoryList13.add(item);
                    break;
                }
                case 14: {
                    categoryList14.add(item);
                    break;
                }
                case 15: {
                    categoryList15.add(item);
                    break;
                }
                case 16: {
                    categoryList16.add(item);
                    break;
                }
                case 17: {
                    categoryList17.add(item);
                    break;
                }
                case 18: {
                    categoryList18.add(item);
                    break;
                }
                case 19: {
                    categoryList19.add(item);
                    break;
                }
                case 20: {
                    categoryList20.add(item);
                    break;
                }
                case 21: {
                    categoryList21.add(item);
                    break;
                }
                case 22: {
                    categoryList22.add(item);
                    break;
                }
                case 23: {
                    categoryList23.add(item);
                    break;
                }
                case 24: {
                    categoryList24.add(item);
                    break;
                }
                case 25: {
                    categoryList25.add(item);
                    break;
                }
                case 26: {
                    categoryList26.add(item);
                    break;
                }
                case 27: {
                    categoryList27.add(item);
                    break;
                }
                case 28: {
                    categoryList28.add(item);
                    break;
                }
                case 29: {
                    categoryList29.add(item);
                    break;
                }
                case 30: {
                    categoryList30.add(item);
                    break;
                }
                case 31: {
                    categoryList31.add(item);
                    break;
                }
                case 32: {
                    categoryList32.add(item);
                    break;
                }
                case 33: {
                    categoryList33.add(item);
                    break;
                }
                case 34: {
                    categoryList34.add(item);
                    break;
                }
                case 35: {
                    categoryList35.add(item);
                    break;
                }
                case 36: {
                    categoryList36.add(item);
                    break;
                }
                case 37: {
                    categoryList37.add(item);
                    break;
                }
                case 38: {
                    categoryList38.add(item);
                    break;
                }
                case 39: {
                    categoryList39.add(item);
                    break;
                }
                case 40: {
                    categoryList40.add(item);
                    break;
                }
                case 41: {
                    categoryList41.add(item);
                    break;
                }
                case 42: {
                    categoryList42.add(item);
                    break;
                }
                case 43: {
                    categoryList43.add(item);
                    break;
                }
                case 44: {
                    categoryList44.add(item);
                    break;
                }
                case 45: {
                    categoryList45.add(item);
                    break;
                }
                case 46: {
                    categoryList46.add(item);
                    break;
                }
                case 47: {
                    categoryList47.add(item);
                    break;
                }
                case 48: {
                    categoryList48.add(item);
                    break;
                }
                case 49: {
                    categoryList49.add(item);
                    break;
                }
                case 50: {
                    categoryList50.add(item);
                    break;
                }
                case 51: {
                    categoryList51.add(item);
                    break;
                }
                case 52: {
                    categoryList52.add(item);
                    break;
                }
                case 53: {
                    categoryList53.add(item);
                    break;
                }
                case 54: {
                    categoryList54.add(item);
                    break;
                }
                case 55: {
                    categoryList55.add(item);
                    break;
                }
                case 56: {
                    categoryList56.add(item);
                    break;
                }
                case 57: {
                    categoryList57.add(item);
                    break;
                }
                case 58: {
                    categoryList58.add(item);
                    break;
                }
                case 59: {
                    categoryList59.add(item);
                    break;
                }
            }
        }

        /**
         * Returns the current size of the list for index. Out-of-range indices return the starting
         * 0 because no case matches: after three addToCategory(2, …) calls, getCategorySize(2) is
         * 3 and getCategorySize(60) is 0.
         */
        public int getCategorySize(int index) {

            int size = 0;

            switch (index) {

                // Case n reads the list for category n; the cases repeat the pattern up to 59.
                case 0: {
                    size = categoryList0.size();
                    break;
                }
                case 1: {
                    size = categoryList1.size();
                    break;
                }
                case 2: {
                    size = categoryList2.size();
                    break;
                }
                case 3: {
                    size = categoryList3.size();
                    break;
                }
                case 4: {
                    size = categoryList4.size();
                    break;
                }
                case 5: {
                    size = categoryList5.size();
                    break;
                }
                case 6: {
                    size = categoryList6.size();
                    break;
                }
                case 7: {
                    size = categoryList7.size();
                    break;
                }
                case 8: {
                    size = categoryList8.size();
                    break;
                }
                case 9: {
                    size = categoryList9.size();
                    break;
                }
                case 10: {
                    size = categoryList10.size();
                    break;
                }
                case 11: {
                    size = categoryList11.size();
                    break;
                }
                case 12: {
                    size = categoryList12.size();
                    break;
                }
                case 13: {
                    size = categoryList13.size();
                    break;
                }
                case 14: {
                    size = categoryList14.size();
                    break;
                }
                case 15: {
                    size = categoryList15.size();
                    break;
                }
                case 16: {
                    size = categoryList16.size();
                    break;
                }
                case 17: {
                    size = categoryList17.size();
                    break;
                }
                case 18: {
                    size = categoryList18.size();
                    break;
                }
                case 19: {
                    size = categoryList19.size();
                    break;
                }
                case 20: {
                    size = categoryList20.size();
                    break;
                }
                case 21: {
                    size = categoryList21.size();
                    break;
                }
                case 22: {
                    size = categoryList22.size();
                    break;
                }
                case 23: {
                    size = categoryList23.size();
                    break;
                }
                case 24: {
                    size = categoryList24.size();
                    break;
                }
                case 25: {
                    size = categoryList25.size();
                    break;
                }
                case 26: {
                    size = categoryList26.size();
                    break;
                }
                case 27: {
                    size = categoryList27.size();
                    break;
                }
                case 28: {
                    size = categoryList28.size();
                    break;
                }
                case 29: {
                    size = categoryList29.size();
                    break;
                }
                case 30: {
                    size = categoryList30.size();
                    break;
                }
                case 31: {
                    size = categoryList31.size();
                    break;
                }
                case 32: {
                    size = categoryList32.size();
                    break;
                }
                case 33: {
                    size = categoryList33.size();
                    break;
                }
                case 34: {
                    size = categoryList34.size();
                    break;
                }
                case 35: {
                    size = categoryList35.size();
                    break;
                }
                case 36: {
                    size = categoryList36.size();
                    break;
                }
                case 37: {
                    size = categoryList37.size();
                    break;
                }
                case 38: {
                    size = categoryList38.size();
                    break;
                }
                case 39: {
                    size = categoryList39.size();
                    break;
                }
                case 40: {
                    size = categoryList40.size();
                    break;
                }
                case 41: {
                    size = categoryList41.size();
                    break;
                }
                case 42: {
                    size = categoryList42.size();
                    break;
                }
                case 43: {
                    size = categoryList43.size();
                    break;
                }
                case 44: {
                    size = categoryList44.size();
                    break;
                }
                case 45: {
                    size = categoryList45.size();
                    break;
                }
                case 46: {
                    size = categoryList46.size();
                    break;
                }
                case 47: {
                    size = categoryList47.size();
                    break;
                }
                case 48: {
                    size = categoryList48.size();
                    break;
                }
                case 49: {
                    size = categoryList49.size();
                    break;
                }
                case 50: {
                    size = categoryList50.size();
                    break;
                }
                case 51: {
                    size = categoryList51.size();
                    break;
                }
                case 52: {
                    size = categoryList52.size();
                    break;
                }
                case 53: {
                    size = categoryList53.size();
                    break;
                }
                case 54: {
                    size = categoryList54.size();
                    break;
                }
                case 55: {
                    size = categoryList55.size();
                    break;
                }
                case 56: {
                    size = categoryList56.size();
                    break;
                }
                case 57: {
                    size = categoryList57.size();
                    break;
                }
                case 58: {
                    size = categoryList58.size();
                    break;
                }
                case 59: {
                    size = categoryList59.size();
                    break;
                }
            }

            // Still 0 here when no case matched.
            return size;
        }
    }

    /**
     * A dialog still showing when the activity is destroyed, for example when it is closed during
     * loading, is dismissed first. Android reports a leaked window if a dialog outlives its
     * activity.
     */
    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before onCreate has created the dialog.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * A hidden grid means the idiom list is on screen. In that case back hides search and the
     * list, resets the header background to top_2 and shows the grid again, without finishing.
     */
    @Override
    public void onBackPressed() {

        if (categoryView.getVisibility() == View.GONE) {

            searchLayout.setVisibility(View.GONE);
            detailView.setVisibility(View.GONE);
            // The header goes back to the top_2 drawable whenever the grid is restored.
            topLayout.setBackground(getResources().getDrawable(R.drawable.top_2));
            categoryView.setVisibility(View.VISIBLE);

        } else {

            // AppState.navigating is reset before the activity finishes.
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Repeats the steps of onBackPressed. The View parameter gives it a view click-handler
     * signature, and the argument is not used, so a change to one back path needs the same change
     * in the other.
     */
    public void BackPressed(View v) {

        if (categoryView.getVisibility() == View.GONE) {

            searchLayout.setVisibility(View.GONE);
            detailView.setVisibility(View.GONE);
            topLayout.setBackground(getResources().getDrawable(R.drawable.top_2));
            categoryView.setVisibility(View.VISIBLE);

        } else {

            // Reset before finishing, the same as in onBackPressed.
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }
}
