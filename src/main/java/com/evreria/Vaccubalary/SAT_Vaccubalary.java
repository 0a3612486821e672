package com.evreria.Vaccubalary;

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
 * Shows SAT word categories as a grid. Picking one swaps the grid for a searchable list of that
 * category's words. Loading runs in two background steps: first the category index, then the words
 * of every category table.
 */
public class SAT_Vaccubalary extends AppCompatActivity {

    //Holds the rows of words for every category
    //Format - [1]word, [2]def, [3]example, [4]table containing the word
    LetterBuckets buckets = new LetterBuckets();

    /**
     * Given to the grid adapter in onCreate, so the grid starts with zero cells until
     * LetterLoadTask calls setData with categoryTitles.
     */
    private ArrayList<String> gridTitles = new ArrayList<String>(); //Initial (empty) list shown by the RecyclerView grid

    /**
     * Filled in cursor order alongside tableNames. Entry i here, entry i of tableNames and bucket
     * i all describe the same category.
     */
    private ArrayList<String> categoryTitles = new ArrayList<String>(); //Titles of the categories shown by the RecyclerView grid

    private ArrayList<String> tableNames = new ArrayList<String>(); //This holds the DB table of each SAT Category

    //An object of the class for the ScreenWidth
    private int screenWidth;

    //An object of the Class for the Font typefaces
    private Typeface ptSansTypeface, openSansSemibold, openSansRegular;
    private Typeface openSansLight;

    //An object to use the AdManager component
    AdManager adManager;

    //An object of the Class for the DataBase Helper
    private VocabularyDatabaseHelper database;

    //Objects of the class for the UI Adapters
    private GridAdapter gridAdapter;
    /**
     * Package-visible, like buckets, searchLayout, topLayout, categoryList, resultList and
     * adManager, because GridItemClickListener reaches them through the activity.
     */
    ResultAdapter resultAdapter;

    //Objects for the User UI components
    EditText searchText;
    TextView titleView;
    RelativeLayout searchLayout, topLayout;
    ImageView searchIcon;

    /**
     * categoryList is the category grid and resultList holds the word rows. The click and back
     * handlers show one and hide the other. The back handlers read categoryList's visibility to tell
     * which screen is up.
     */
    RecyclerView categoryList, resultList;

    //An object of the class for the ProgressDialog
    private ProgressDialog loadingDialog;

    //Current category selected by the user
    int selectedCategory = -1; //Is set by the user clicking on a grid item

    //Table of the shown words, used by the search
    String selectedTable = "";

    /**
     * Takes a View so it can be wired as a click handler. It behaves like the back key: from the
     * word list it returns to the grid and restores the top_2 header. From the grid it sets
     * AppState.navigating to 0 and closes the activity.
     */
    public void BackPressed(View view) {
        if (categoryList.getVisibility() == View.GONE) {
            searchLayout.setVisibility(View.GONE);
            resultList.setVisibility(View.GONE);
            topLayout.setBackground(getResources().getDrawable(R.drawable.top_2));

            categoryList.setVisibility(View.VISIBLE);
        } else {
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }

    }

    //<editor-fold desc="Back Key Listener">
    @Override
    public void onBackPressed() {
        // Same two-level behaviour as BackPressed, so a change to one should be made to both.
        if (categoryList.getVisibility() == View.GONE) {
            searchLayout.setVisibility(View.GONE);
            resultList.setVisibility(View.GONE);
            topLayout.setBackground(getResources().getDrawable(R.drawable.top_2));

            categoryList.setVisibility(View.VISIBLE);
        } else {
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }

    }
    //</editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sat__vaccubalary);

        // Initialise the Admob adManager
        adManager = new AdManager(this);
        adManager.loadBanner((AdView) findViewById(R.id.adView));
        adManager.loadInterstitial(getApplicationContext());

        // Load the individual Fonts as typeface objects from the Assets folder
        ptSansTypeface = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
        openSansSemibold = Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
        openSansRegular = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
        openSansLight = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");

        //Load the User Interface components
        titleView = (TextView) findViewById(R.id.Title);

        //Set the TypeFace styles for eligible UI components
        titleView.setTypeface(ptSansTypeface);

        topLayout = (RelativeLayout) findViewById(R.id.TOP_1);

        //Get the size of the device Screen
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Read once here. Every GridHolder sizes its cell from this value, so it must be set
        // before the grid adapter creates any holder.
        screenWidth = metrics.widthPixels;

        // Start the ProgressDialog
        loadingDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        loadingDialog.setMessage("Please Wait...");

        // show() throws BadTokenException when the window token is not valid. The dialog is then
        // skipped rather than failing onCreate.
        try {
            loadingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            //Do nothing
        }

        //Load up the Vocabulary Database helper
        database = new VocabularyDatabaseHelper(getApplicationContext(), getFilesDir().getAbsolutePath());
        database.checkDatabase();

        //Search bar components
        searchLayout = (RelativeLayout) findViewById(R.id.Search);
        searchText = (EditText) findViewById(R.id.Search_Text);
        searchIcon = (ImageView) findViewById(R.id.Search_Icon);

        //RecyclerViews to show either the categories or the list of words
        categoryList = (RecyclerView) findViewById(R.id.lst_SAT_items);
        resultList = (RecyclerView) findViewById(R.id.SAT_items);

        // The grid stays empty here. Titles and counts appear only after LetterLoadTask finishes
        // and calls setData.
        gridAdapter = new GridAdapter(gridTitles, buckets);
        categoryList.setAdapter(gridAdapter);

        resultAdapter = new ResultAdapter(null);
        resultList.setAdapter(resultAdapter);

        // From API 11, execute() runs tasks one at a time on a shared serial executor. The thread
        // pool lets this load run alongside other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new WordIndexLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            new WordIndexLoadTask().execute();

        //Set a listener for when the EditText text is changed
        searchText.addTextChangedListener(new SearchTextWatcher(searchText));
    }

    @Override
    protected void onDestroy() {
        // A load still running would otherwise leave the dialog's window behind.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroy();
    }

    // A TextWatcher to watch for when the Text is changed within the searchText EditText view
    private class SearchTextWatcher implements TextWatcher {

        private View view;

        private SearchTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s,
                                      int start, int count, int after) {

        }

        // Handles the searchText event
        @Override
        public void onTextChanged(CharSequence s,
                                  int start, int before, int count) {
            // Runs on the UI thread for every change to the text and builds a new list each time.
            // Nothing is queried while selectedTable is empty. A grid click empties it, and it is
            // set again only when ResultAdapter binds a row. Typing before any row is bound
            // therefore does nothing.
            List<ArrayList<String>> searchResults = new ArrayList<>();

            //Replace the list with items matching the SearchText keyed by the user into the EditText
            if (!selectedTable.isEmpty()) {

                // If the query or a column read throws, the exception is only logged. The rows
                // collected so far are still shown, possibly none, which empties the list.
                try (Cursor cursor = database.queryVocabulary(s.toString(), selectedTable)) {

                    if (cursor.getCount() > 0) {
                        // The cursor is advanced once per pass, so the loop reads each row once,
                        // starting from the first.
                        for (int i = 0; i < cursor.getCount(); i++) {
                            // Each row is inserted at index 0, so the list ends up in reverse
                            // cursor order: rows A, B, C show as C, B, A.
                            ArrayList<String> currentResult = new ArrayList<>();
                            cursor.moveToNext();

                            // Six columns, 0 to 5, are copied, the same row shape LetterLoadTask
                            // stores. ResultAdapter can therefore bind search hits and bucket rows
                            // alike.
                            for (int currentCol = 0; currentCol <= 5; currentCol++) {
                                currentResult.add(cursor.getString(currentCol));
                            }

                            //Add the row to the List that will be traversed to set the UI View items
                            searchResults.add(0, currentResult);
                        }
                    }

                } catch (Exception ex) {
                    //Diagnostic
                    Log.v("Exception :", ex.getMessage());
                }

                //Show the results once a category has been selected
                if (selectedCategory != -1)
                    resultAdapter.setItems(searchResults);

            }
        }
    }

    // Holds the words of each Category.
    public class LetterBuckets {

        // Individual 'buckets', or Arrays, that house the word list of each Category
        private List<ArrayList<String>> bucket0 = new ArrayList<>();

        /**
         * Buckets are numbered 0 to 25. Category i of tableNames goes into bucket i, so only the
         * first 26 categories can hold words.
         */
        private List<ArrayList<String>> bucket1 = new ArrayList<>();

        private List<ArrayList<String>> bucket2 = new ArrayList<>();

        private List<ArrayList<String>> bucket3 = new ArrayList<>();

        private List<ArrayList<String>> bucket4 = new ArrayList<>();

        private List<ArrayList<String>> bucket5 = new ArrayList<>();

        private List<ArrayList<String>> bucket6 = new ArrayList<>();

        private List<ArrayList<String>> bucket7 = new ArrayList<>();

        private List<ArrayList<String>> bucket8 = new ArrayList<>();

        private List<ArrayList<String>> bucket9 = new ArrayList<>();

        private List<ArrayList<String>> bucket10 = new ArrayList<>();

        private List<ArrayList<String>> bucket11 = new ArrayList<>();

        private List<ArrayList<String>> bucket12 = new ArrayList<>();

        private List<ArrayList<String>> bucket13 = new ArrayList<>();

        private List<ArrayList<String>> bucket14 = new ArrayList<>();

        private List<ArrayList<String>> bucket15 = new ArrayList<>();

        private List<ArrayList<String>> bucket16 = new ArrayList<>();

        private List<ArrayList<String>> bucket17 = new ArrayList<>();

        private List<ArrayList<String>> bucket18 = new ArrayList<>();

        private List<ArrayList<String>> bucket19 = new ArrayList<>();

        private List<ArrayList<String>> bucket20 = new ArrayList<>();

        private List<ArrayList<String>> bucket21 = new ArrayList<>();

        private List<ArrayList<String>> bucket22 = new ArrayList<>();

        private List<ArrayList<String>> bucket23 = new ArrayList<>();

        private List<ArrayList<String>> bucket24 = new ArrayList<>();

        private List<ArrayList<String>> bucket25 = new ArrayList<>();

        // Retrieve the bucket of the activity's LetterBuckets at the given index, or null if there is none
        public List<ArrayList<String>> getBucket(int index) {

            // Any index outside 0 to 25 returns null, including the -1 that selectedCategory holds
            // before any click. A valid index returns the bucket list itself, not a copy, so
            // changes to it change the bucket.
            List<ArrayList<String>> result = new ArrayList<>();
            switch (index) {
                case 0:
                    result = buckets.bucket0;
                    break;
                case 1:
                    result = buckets.bucket1;
                    break;
                case 2:
                    result = buckets.bucket2;
                    break;
                case 3:
                    result = buckets.bucket3;
                    break;
                case 4:
                    result = buckets.bucket4;
                    break;
                case 5:
                    result = buckets.bucket5;
                    break;
                case 6:
                    result = buckets.bucket6;
                    break;
                case 7:
                    result = buckets.bucket7;
                    break;
                case 8:
                    result = buckets.bucket8;
                    break;
                case 9:
                    result = buckets.bucket9;
                    break;
                case 10:
                    result = buckets.bucket10;
                    break;
                case 11:
                    result = buckets.bucket11;
                    break;
                case 12:
                    result = buckets.bucket12;
                    break;
                case 13:
                    result = buckets.bucket13;
                    break;
                case 14:
                    result = buckets.bucket14;
                    break;
                case 15:
                    result = buckets.bucket15;
                    break;
                case 16:
                    result = buckets.bucket16;
                    break;
                case 17:
                    result = buckets.bucket17;
                    break;
                case 18:
                    result = buckets.bucket18;
                    break;
                case 19:
                    result = buckets.bucket19;
                    break;
                case 20:
                    result = buckets.bucket20;
                    break;
                case 21:
                    result = buckets.bucket21;
                    break;
                case 22:
                    result = buckets.bucket22;
                    break;
                case 23:
                    result = buckets.bucket23;
                    break;
                case 24:
                    result = buckets.bucket24;
                    break;
                case 25:
                    result = buckets.bucket25;
                    break;
                default:
                    result = null;
                    break;
            }

            return result;
        }

        // Adds a word to the given bucket
        public void addWord(int bucketNumber, ArrayList<String> word) {
            // Bucket numbers outside 0 to 25 match no case, so the word is dropped without an
            // error.
            switch (bucketNumber) {
                case 0:
                    bucket0.add(word);
                    break;
                case 1:
                    bucket1.add(word);
                    break;
                case 2:
                    bucket2.add(word);
                    break;
                case 3:
                    bucket3.add(word);
                    break;
                case 4:
                    bucket4.add(word);
                    break;
                case 5:
                    bucket5.add(word);
                    break;
                case 6:
                    bucket6.add(word);
                    break;
                case 7:
                    bucket7.add(word);
                    break;
                case 8:
                    bucket8.add(word);
                    break;
                case 9:
                    bucket9.add(word);
                    break;
                case 10:
                    bucket10.add(word);
                    break;
                case 11:
                    bucket11.add(word);
                    break;
                case 12:
                    bucket12.add(word);
                    break;
                case 13:
                    bucket13.add(word);
                    break;
                case 14:
                    bucket14.add(word);
                    break;
                case 15:
                    bucket15.add(word);
                    break;
                case 16:
                    bucket16.add(word);
                    break;
                case 17:
                    bucket17.add(word);
                    break;
                case 18:
                    bucket18.add(word);
                    break;
                case 19:
                    bucket19.add(word);
                    break;
                case 20:
                    bucket20.add(word);
                    break;
                case 21:
                    bucket21.add(word);
                    break;
                case 22:
                    bucket22.add(word);
                    break;
                case 23:
                    bucket23.add(word);
                    break;
                case 24:
                    bucket24.add(word);
                    break;
                case 25:
                    bucket25.add(word);
                    break;
            }

        }

        // Retrieve the size of the Bucket (Array) specified
        public int getBucketSize(int bucketNumber) {
            // Numbers outside 0 to 25 return 0, the same as an empty bucket.
            int result = 0;

            switch (bucketNumber) {
                case 0:
                    result = bucket0.size();
                    break;
                case 1:
                    result = bucket1.size();
                    break;
                case 2:
                    result = bucket2.size();
                    break;
                case 3:
                    result = bucket3.size();
                    break;
                case 4:
                    result = bucket4.size();
                    break;
                case 5:
                    result = bucket5.size();
                    break;
                case 6:
                    result = bucket6.size();
                    break;
                case 7:
                    result = bucket7.size();
                    break;
                case 8:
                    result = bucket8.size();
                    break;
                case 9:
                    result = bucket9.size();
                    break;
                case 10:
                    result = bucket10.size();
                    break;
                case 11:
                    result = bucket11.size();
                    break;
                case 12:
                    result = bucket12.size();
                    break;
                case 13:
                    result = bucket13.size();
                    break;
                case 14:
                    result = bucket14.size();
                    break;
                case 15:
                    result = bucket15.size();
                    break;
                case 16:
                    result = bucket16.size();
                    break;
                case 17:
                    result = bucket17.size();
                    break;
                case 18:
                    result = bucket18.size();
                    break;
                case 19:
                    result = bucket19.size();
                    break;
                case 20:
                    result = bucket20.size();
                    break;
                case 21:
                    result = bucket21.size();
                    break;
                case 22:
                    result = bucket22.size();
                    break;
                case 23:
                    result = bucket23.size();
                    break;
                case 24:
                    result = bucket24.size();
                    break;
                case 25:
                    result = bucket25.size();
                    break;
            }

            return result;
        }

    }

    //<editor-fold desc="Main AsyncTasks">

    public class WordIndexLoadTask extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            // Runs on a worker thread. The filled lists are read on the UI thread only after this
            // returns, in onPostExecute. An exception ends the loop, and the rows read before it
            // are kept.
            try (Cursor cursor = database.queryVocabularyCategories()) { //Retrieves the titles and tables of all the Categories

                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToNext();

                        // Column 1 is the category title and column 2 its table name. Both lists
                        // grow by one entry per row, which keeps their indexes aligned.
                        categoryTitles.add(cursor.getString(1));
                        tableNames.add(cursor.getString(2));
                    }
                }

            } catch (Exception e) {
                //Diagnostic
                Log.v("Exception :", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Words are loaded only when at least one table is known, because LetterLoadTask walks
            // tableNames. Otherwise LetterLoadTask never runs, so the dialog is closed here.
            if (tableNames.size() != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    new LetterLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    new LetterLoadTask().execute();
            } else if (loadingDialog.isShowing())
                loadingDialog.dismiss();

            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    // Loads the words of every Category table into its bucket
    public class LetterLoadTask extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            //Fetch the items based on the category passed in
            for (int j = 0; j <= tableNames.size() - 1; j++) {

                // Each table has its own try block, so a failure is logged and the loop moves on.
                // Only that table's bucket is left short. The loop index j is also the bucket
                // number.
                try (Cursor cursor = database.queryVocabularyByCategory(tableNames.get(j))) {

                    if (cursor.getCount() > 0) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            ArrayList<String> currentResult = new ArrayList<>();
                            cursor.moveToNext();

                            //columns 0-5
                            for (int currentCol = 0; currentCol <= 5; currentCol++) {
                                currentResult.add(cursor.getString(currentCol));
                            }

                            //Add the row to the bucket of its category
                            buckets.addWord(j, currentResult);
                        }
                    }

                } catch (Exception ex) {

                    //Diagnostic
                    Log.v("Exception :", ex.getMessage());
                }
            }

            return null;
        }

        /**
         * Runs on the UI thread after every table has been read. The grid gets its titles and
         * final bucket sizes in one redraw. isShowing is false if show() failed in onCreate, so
         * dismiss is skipped then.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            // Set the data for the grid RecyclerView
            gridAdapter.setData(categoryTitles, buckets);

            //Close the loading dialog
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();

            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    //</editor-fold>

    //<editor-fold desc="Classes of Adapters for holding data for the RecyclerView">
    //Shows the SAT categories as a grid
    public class GridAdapter extends RecyclerView.Adapter<SAT_Vaccubalary.GridAdapter.GridHolder> {

        //The activity owning this adapter, used by the click listener of the cells
        final SAT_Vaccubalary activity = SAT_Vaccubalary.this;

        private ArrayList<String> titles = new ArrayList<String>(); //This is used by the RecyclerView grid to display the items

        private LetterBuckets buckets = new LetterBuckets();

        public GridAdapter(ArrayList<String> titles, LetterBuckets buckets) {
            this.titles = titles;
            this.buckets = buckets;
        }

        @Override
        public void onBindViewHolder(SAT_Vaccubalary.GridAdapter.GridHolder holder, int position) {
            holder.titleView.setText(titles.get(position));

            // The cell position doubles as the bucket number, so titles and buckets must share the
            // same order.
            holder.sizeView.setText(Integer.toString(buckets.getBucketSize(position))); //Total number of words for that category
        }

        @Override
        public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_view_sat, parent, false));
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        /**
         * Stores the given references without copying and redraws every cell.
         */
        public void setData(ArrayList<String> titles, LetterBuckets buckets) {
            this.titles = titles;
            this.buckets = buckets;

            notifyDataSetChanged();
        }

        // Holds the data for each visible SAT Header item
        public class GridHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener {

            //The adapter owning this holder, used by the click listener of the cell
            final GridAdapter adapter = GridAdapter.this;

            //Objects of the Layout UI component
            RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(screenWidth / 3, screenWidth / 3);

            RelativeLayout cellLayout;

            ImageView cellImage;

            TextView titleView;
            TextView sizeView;

            /**
             * The cell and its image are made square at a third of screenWidth: a 1080 px wide
             * screen gives 360 by 360 cells. Clicks are handled by GridItemClickListener; onClick
             * below does nothing.
             */
            public GridHolder(View itemView) {
                super(itemView);

                //Setup the UI components and references by ID to the Java objects
                cellLayout = (RelativeLayout) itemView.findViewById(R.id.SAT_Click);
                titleView = (TextView) itemView.findViewById(R.id.Title_SAT);
                sizeView = (TextView) itemView.findViewById(R.id.Size_SAT);
                cellImage = (ImageView) itemView.findViewById(R.id.Background_SAT);

                //Size each cell to a third of the screen width
                cellLayout.setLayoutParams(gridParams);
                cellImage.setLayoutParams(gridParams);

                // Show the words of the clicked category
                cellLayout.setOnClickListener(new GridItemClickListener(this, SAT_Vaccubalary.GridAdapter.this));

            }

            @Override
            public void onClick(View v) {

            }

        }

    }

    //Show all the relevant words for the specific SAT category as individual rows
    public class ResultAdapter extends RecyclerView.Adapter<SAT_Vaccubalary.ResultAdapter.ResultHolder> {
        private List<ArrayList<String>> items = new ArrayList<>();

        public ResultAdapter(List<ArrayList<String>> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(SAT_Vaccubalary.ResultAdapter.ResultHolder holder, int position) {
            // Only indexes 1 to 4 of the six-string row are read, and index 0 is skipped. A row
            // with fewer than five entries throws here.
            ArrayList<String> resultItem = items.get(position);

            for (int i = 0; i <= 4; i++) {
                switch (i) {
                    case 0:
                        break;
                    case 1: //Word
                        holder.titleView.setText(resultItem.get(i));
                        break;
                    case 2: //Definition
                        holder.descrView.setText(resultItem.get(i));
                        break;
                    case 3: //Example
                        holder.exampleView.setText(resultItem.get(i));
                        break;
                    case 4: //Table used by the search
                        // Binding any row sets the table that the search queries. This is what
                        // turns the search on after a grid click.
                        selectedTable = resultItem.get(i);
                        break;
                }

            }

        }

        @Override
        public SAT_Vaccubalary.ResultAdapter.ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sat_list, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Keeps the list as given, without copying. A bucket passed in from a grid click is shown
         * directly.
         */
        public void setItems(List<ArrayList<String>> items) {
            this.items = items;

            notifyDataSetChanged();
        }

        // Holds the data for each word item that can be displayed under each SAT Header/Category
        public class ResultHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener {

            //Objects of the Layout UI component
            RelativeLayout expandRow;
            ImageView speakerIcon;

            TextView titleView;
            TextView descrSetView;
            TextView descrView;
            TextView exampleSetView;
            TextView exampleView;

            /**
             * Both listeners keep this holder. RecyclerView reuses holders, so the row a holder
             * shows changes between binds.
             */
            public ResultHolder(final View itemView) {
                super(itemView);

                //Setup the UI components and references by ID to the Java objects
                expandRow = (RelativeLayout) itemView.findViewById(R.id.SAT_expand);

                titleView = (TextView) itemView.findViewById(R.id.Title_SAT);
                descrSetView = (TextView) itemView.findViewById(R.id.Descr_SAT_Set);
                descrView = (TextView) itemView.findViewById(R.id.Descr_SAT);
                exampleSetView = (TextView) itemView.findViewById(R.id.Example_SAT_Set);
                exampleView = (TextView) itemView.findViewById(R.id.Example_SAT);

                //Set the TypeFace styles for eligible UI components
                titleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf"));
                descrSetView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
                descrView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf"));
                exampleSetView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
                exampleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf"));

                //Capture the SpeakerIcon UI component to attach an event listener to when clicked
                speakerIcon = (ImageView) itemView.findViewById(R.id.Speaker);

                //Create an Event listener for when the speaker icon is clicked
                speakerIcon.setOnClickListener(new SpeakerClickListener(this, SAT_Vaccubalary.ResultAdapter.this));

                //Create an Event listener for when the row is clicked
                expandRow.setOnClickListener(new ExpandClickListener(this, SAT_Vaccubalary.ResultAdapter.this));
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
    //</editor-fold>
}
