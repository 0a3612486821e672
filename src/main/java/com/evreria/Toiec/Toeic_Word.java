/*
 * Shows vocabulary categories from a local database in a grid, with a second list for word rows
 * and a search field that re-queries them. onCreate shows a progress dialog and starts
 * TitleLoadTask, which reads category ids and titles on a background thread. Its onPostExecute
 * starts WordLoadTask, which files each category's words into the WordCategories bucket with the
 * same index and then hands titles and buckets to CategoryAdapter. This chain is the only path
 * that fills these lists, so titles, categoryIds and wordCategories are complete only after
 * WordLoadTask.onPostExecute. Each word is a list of nine column strings; WordAdapter shows three
 * of them and copies column 6 into selectedCategory, which the search query uses. Back, from the
 * system or through BackPressed, hides the word list and search to show the grid again, or leaves
 * the screen when the grid is already showing.
 */
package com.evreria.Toiec;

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
 * Activity that owns the views, both adapters and the two loader tasks; the inner classes read and
 * write its fields directly rather than receiving them as arguments.
 */
public class Toeic_Word extends AppCompatActivity {

    /**
     * Gets its rows only through updateWords; it starts with none.
     */
    WordAdapter wordAdapter;
    private CategoryAdapter categoryAdapter;

    /**
     * categoryList's visibility acts as the mode flag: onBackPressed and BackPressed test it for
     * View.GONE to pick their branch.
     */
    RecyclerView categoryList,wordList;
    /**
     * Created in onCreate, then queried by both load tasks on background threads and by the search
     * watcher on the main thread.
     */
    private  VocabularyDatabaseHelper wordDatabase;

    RelativeLayout topBar,searchLayout;
    EditText searchText;
    ImageView searchIcon;

    /**
     * Shown in onCreate and dismissed by whichever step ends the load: WordLoadTask.onPostExecute,
     * TitleLoadTask.onPostExecute when no categories are found, or onDestroy.
     */
    private ProgressDialog progressDialog;

    /**
     * Single bucket store: WordLoadTask fills it off the main thread, CategoryAdapter counts its
     * buckets, and getCategoryWords on any WordCategories instance reads this one.
     */
    WordCategories wordCategories = new WordCategories();
    /**
     * Empty list the grid starts with, so getItemCount is 0 until WordLoadTask swaps in titles and
     * no cell binds while buckets are still being filled.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Parallel to categoryIds: entry k of both comes from the same category row, and k is also the
     * bucket WordLoadTask fills for that id. Example: the third row read gives titles.get(2),
     * categoryIds.get(2) and bucket 2.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> categoryIds = new ArrayList<>();
    /**
     * While this stays -1 the search watcher builds its results but does not pass them to
     * wordAdapter.
     */
    int selectedIndex = -1;
    /**
     * The search does nothing while this is empty; WordAdapter overwrites it with column 6 of each
     * row it binds.
     */
    String selectedCategory="";

    AdManager adsHelper;

    TextView titleView;
    private Typeface titleTypeface;
    private Typeface semiboldTypeface;
    private Typeface regularTypeface;
    private Typeface lightTypeface;


    /**
     * Grid adapter where position i shows title i beside the size of bucket i, so titles and the
     * bucket store must be indexed the same way.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        final Toeic_Word activity = Toeic_Word.this;
        /**
         * Shadows the activity's titles field; it starts as categoryNames and setData points it at
         * the activity's titles list.
         */
        private ArrayList<String> titles = new ArrayList<>();
        private WordCategories wordLists = new WordCategories();

        public CategoryAdapter(ArrayList<String> titles, WordCategories lists) {
            this.titles = titles;
            wordLists = lists;
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            final CategoryAdapter adapter = CategoryAdapter.this;
            RelativeLayout clickLayout;
            TextView titleView,sizeView;
            ImageView iconView;

            public CategoryViewHolder(View v) {
                super(v);
                clickLayout = (RelativeLayout)v.findViewById(R.id.Toeic_Click);
                titleView = (TextView)v.findViewById(R.id.Title_Toeic);
                sizeView = (TextView)v.findViewById(R.id.Size_Toeic);
                iconView = (ImageView)v.findViewById(R.id.Background_Toeic);
                // Both fonts are created from assets in every holder's constructor, once for each
                // holder the RecyclerView inflates.
                titleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
                sizeView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf"));
                // Taps on the cell go through this listener, which is constructed with the holder
                // and this adapter; onClick below is not registered on any view.
                clickLayout.setOnClickListener(new WordGridClickListener(this,CategoryAdapter.this));
            }

            public void onClick(View v) {

            }
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates with attachToRoot false because RecyclerView attaches item views itself.
            return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_view_toeic, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder viewHolder, int i) {
            // The same position selects the title and the bucket; a category past index 50 shows a
            // count of 0, since getCategorySize returns 0 outside 0 to 50.
            viewHolder.titleView.setText(this.titles.get(i));
            viewHolder.sizeView.setText(Integer.toString(wordLists.getCategorySize(i)));
        }

        @Override
        public int getItemCount() {
            // The count follows titles, not the buckets: the empty list from onCreate gives no
            // cells, and the loaded titles give one cell per category row.
            return this.titles.size();
        }

        /**
         * Called from WordLoadTask.onPostExecute on the main thread once every bucket is filled;
         * notifyDataSetChanged rebinds all cells with the new counts.
         */
        public void setData(ArrayList<String> titles,WordCategories list) {
            this.titles = titles;
            wordLists = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Adapter for word rows; each row is the nine-string list built from a cursor, read here at
     * indexes 1, 4, 5 and 6.
     */
    public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> {
        /**
         * Replaced by the constructor and by updateWords; onCreate passes null, so this is null
         * until updateWords supplies a list.
         */
        private List<ArrayList<String>> words = new ArrayList();

        public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            RelativeLayout expandLayout;
            TextView titleView,descrView,descrSetView,exampleView,exampleSetView;
            ImageView speakerIcon;

            public WordViewHolder(View v) {
                super(v);
                expandLayout = (RelativeLayout)v.findViewById(R.id.toeic_expand);
                titleView = (TextView)v.findViewById(R.id.Title_Toeic);
                descrSetView = (TextView)v.findViewById(R.id.Descr_Toeic_Set);
                descrView = (TextView)v.findViewById(R.id.Descr_Toeic);
                exampleSetView = (TextView)v.findViewById(R.id.Example_Toeic_Set);
                exampleView = (TextView)v.findViewById(R.id.Example_Toeic);
                speakerIcon = (ImageView) v.findViewById(R.id.Speaker);

                // The speaker icon and the expand area each get their own listener, constructed
                // with this holder and the adapter.
                speakerIcon.setOnClickListener(new WordSpeakerClickListener(this,WordAdapter.this));
                expandLayout.setOnClickListener(new WordItemClickListener(this,WordAdapter.this));
            }

            public void onClick(View v) {
            }
        }

        @Override
        public int getItemCount() {
            return this.words.size();
        }

        public WordAdapter(List<ArrayList<String>> words) {
            this.words = words;
        }

        /**
         * Keeps the given list itself, not a copy; the search watcher passes a fresh list on every
         * text change.
         */
        public void updateWords(List<ArrayList<String>> wordList) {
            this.words = wordList;
            notifyDataSetChanged();
        }

        @Override
        public WordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new WordViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.toeic_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(WordViewHolder viewHolder, int i) {
            // Rows built by the loaders and the search hold 9 entries, columns 0 to 8, so indexes
            // 1, 4, 5 and 6 are in range.
            List<String> row = this.words.get(i);
            viewHolder.titleView.setText(row.get(1));
            viewHolder.descrView.setText(row.get(4));
            viewHolder.exampleView.setText(row.get(5));
            // Binding overwrites selectedCategory, so it ends as column 6 of the most recently
            // bound row; the search watcher passes that value to queryFinalWords.
            selectedCategory = row.get(6);
        }
    }

    /**
     * First stage of the load, started once from onCreate; it only fills titles and categoryIds.
     */
    public class TitleLoadTask extends AsyncTask<Void, String, Void> {
        protected Void doInBackground(Void... voidArr) {
            // try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = wordDatabase.queryFinalWordCategories()) {
                if (cursor.getCount() > 0) {
                    // The cursor starts before the first row, so moveToNext at the top of each
                    // pass lands on row i. With 3 rows, passes 0, 1 and 2 read rows 0, 1 and 2.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToNext();
                        // Column 1 is the title and column 0 the id; adding both in the same pass
                        // keeps them at the same index.
                        titles.add(cursor.getString(1));
                        categoryIds.add(cursor.getString(0));
                    }
                }
            } catch (Exception e) {
                // A failure is only logged. Rows read before it stay in titles and categoryIds, and
                // the word load still starts for them.
                Log.v("Exception :", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void voidR) {
            // WordLoadTask dismisses the progress dialog; with no categories it never starts, so
            // the dialog is dismissed here.
            if (categoryIds.size() != 0) {
                // This runs on the main thread after titles and categoryIds are complete.
                // executeOnExecutor exists only from API 11, and on those versions plain execute
                // runs tasks one at a time on a shared serial executor; the pool lets this load
                // run alongside other tasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new WordLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    new WordLoadTask().execute(new Void[0]);
                }
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onPostExecute(voidR);
        }
    }

    /**
     * Second stage: reads every category's words and files them under the category's index, not
     * its id.
     */
    public class WordLoadTask extends AsyncTask<Void, String, Void> {
        protected Void doInBackground(Void... voidArr) {
            // Runs once per id in categoryIds order, and i picks the bucket. Example: if
            // categoryIds is ["7", "3"], words for id 7 go to bucket 0 and words for id 3 to
            // bucket 1, matching titles 0 and 1.
            for (int i = 0; i <= categoryIds.size() - 1; i++) {
                // Each category gets its own cursor and try block, so a failure is logged and the
                // loop moves on to the next category, keeping the rows already added to bucket i.
                try (Cursor toeicWords = wordDatabase.queryFinalWordsByCategory(categoryIds.get(i))) {
                    if (toeicWords.getCount() > 0) {
                        for (int j = 0; j < toeicWords.getCount(); j++) {
                            // One list per word row, holding columns 0 to 8 as strings;
                            // WordAdapter and the search results expect this layout.
                            ArrayList arrayList = new ArrayList();
                            toeicWords.moveToNext();
                            for (int column = 0; column <= 8; column++) {
                                arrayList.add(toeicWords.getString(column));
                            }
                            // Rows for categories past index 50 are discarded by addWord without
                            // any error.
                            wordCategories.addWord(i, arrayList);
                        }
                    }
                } catch (Exception e) {
                    Log.v("Exception :", e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void voidR) {
            // Hands the grid the filled titles and buckets; only from this point does the grid
            // have cells.
            categoryAdapter.setData(titles,wordCategories);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onPostExecute(voidR);
        }
    }
    /**
     * Holds word rows per category number 0 to 50, one list field per number; each method below
     * maps a number to its field with a switch.
     */
    public class WordCategories {
        /**
         * There are 51 buckets, numbered 0 to 50, declared in text order (0, 1, 10, 11, ...); the
         * switches map each number to its field, so this order has no effect.
         */
        private List<ArrayList<String>> wordsInCategory0 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory1 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory10 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory11 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory12 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory13 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory14 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory15 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory16 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory17 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory18 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory19 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory2 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory20 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory21 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory22 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory23 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory24 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory25 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory26 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory27 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory28 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory29 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory3 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory30 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory31 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory32 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory33 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory34 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory35 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory36 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory37 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory38 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory39 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory4 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory40 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory41 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory42 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory43 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory44 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory45 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory46 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory47 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory48 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory49 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory5 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory50 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory6 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory7 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory8 = new ArrayList();
        private List<ArrayList<String>> wordsInCategory9 = new ArrayList();

        // Reads from the activity's shared instance, not from this one
        public List<ArrayList<String>> getCategoryWords(int i) {
            // Every branch replaces this empty list: 0 to 50 return the live bucket itself, so
            // changes by the caller alter the store, and any other value returns null.
            List<ArrayList<String>> arrayList = new ArrayList<>();
            switch (i) {
                case 0:
                    arrayList = wordCategories.wordsInCategory0;
                    break;
                case 1:
                    arrayList = wordCategories.wordsInCategory1;
                    break;
                case 2:
                    arrayList = wordCategories.wordsInCategory2;
                    break;
                case 3:
                    arrayList = wordCategories.wordsInCategory3;
                    break;
                case 4:
                    arrayList = wordCategories.wordsInCategory4;
                    break;
                case 5:
                    arrayList = wordCategories.wordsInCategory5;
                    break;
                case 6:
                    arrayList = wordCategories.wordsInCategory6;
                    break;
                case 7:
                    arrayList = wordCategories.wordsInCategory7;
                    break;
                case 8:
                    arrayList = wordCategories.wordsInCategory8;
                    break;
                case 9:
                    arrayList = wordCategories.wordsInCategory9;
                    break;
                case 10:
                    arrayList = wordCategories.wordsInCategory10;
                    break;
                case 11:
                    arrayList = wordCategories.wordsInCategory11;
                    break;
                case 12:
                    arrayList = wordCategories.wordsInCategory12;
                    break;
                case 13:
                    arrayList = wordCategories.wordsInCategory13;
                    break;
                case 14:
                    arrayList = wordCategories.wordsInCategory14;
                    break;
                case 15:
                    arrayList = wordCategories.wordsInCategory15;
                    break;
                case 16:
                    arrayList = wordCategories.wordsInCategory16;
                    break;
                case 17:
                    arrayList = wordCategories.wordsInCategory17;
                    break;
                case 18:
                    arrayList = wordCategories.wordsInCategory18;
                    break;
                case 19:
                    arrayList = wordCategories.wordsInCategory19;
                    break;
                case 20:
                    arrayList = wordCategories.wordsInCategory20;
                    break;
                case 21:
                    arrayList = wordCategories.wordsInCategory21;
                    break;
                case 22:
                    arrayList = wordCategories.wordsInCategory22;
                    break;
                case 23:
                    arrayList = wordCategories.wordsInCategory23;
                    break;
                case 24:
                    arrayList = wordCategories.wordsInCategory24;
                    break;
                case 25:
                    arrayList = wordCategories.wordsInCategory25;
                    break;
                case 26:
                    arrayList = wordCategories.wordsInCategory26;
                    break;
                case 27:
                    arrayList = wordCategories.wordsInCategory27;
                    break;
                case 28:
                    arrayList = wordCategories.wordsInCategory28;
                    break;
                case 29:
                    arrayList = wordCategories.wordsInCategory29;
                    break;
                case 30:
                    arrayList = wordCategories.wordsInCategory30;
                    break;
                case 31:
                    arrayList = wordCategories.wordsInCategory31;
                    break;
                case 32:
                    arrayList = wordCategories.wordsInCategory32;
                    break;
                case 33:
                    arrayList = wordCategories.wordsInCategory33;
                    break;
                case 34:
                    arrayList = wordCategories.wordsInCategory34;
                    break;
                case 35:
                    arrayList = wordCategories.wordsInCategory35;
                    break;
                case 36:
                    arrayList = wordCategories.wordsInCategory36;
                    break;
                case 37:
                    arrayList = wordCategories.wordsInCategory37;
                    break;
                case 38:
                    arrayList = wordCategories.wordsInCategory38;
                    break;
                case 39:
                    arrayList = wordCategories.wordsInCategory39;
                    break;
                case 40:
                    arrayList = wordCategories.wordsInCategory40;
                    break;
                case 41:
                    arrayList = wordCategories.wordsInCategory41;
                    break;
                case 42:
                    arrayList = wordCategories.wordsInCategory42;
                    break;
                case 43:
                    arrayList = wordCategories.wordsInCategory43;
                    break;
                case 44:
                    arrayList = wordCategories.wordsInCategory44;
                    break;
                case 45:
                    arrayList = wordCategories.wordsInCategory45;
                    break;
                case 46:
                    arrayList = wordCategories.wordsInCategory46;
                    break;
                case 47:
                    arrayList = wordCategories.wordsInCategory47;
                    break;
                case 48:
                    arrayList = wordCategories.wordsInCategory48;
                    break;
                case 49:
                    arrayList = wordCategories.wordsInCategory49;
                    break;
                case 50:
                    arrayList = wordCategories.wordsInCategory50;
                    break;
                default:
                    // The result is null, not an empty list, for i outside 0 to 50, so callers
                    // must check it before use.
                    arrayList = null;
                    break;
            }
            return arrayList;
        }

        /**
         * Appends the row object as given, without copying it; any number outside 0 to 50 reaches
         * default and the row is discarded.
         */
        public void addWord(int categoryNo, ArrayList<String> alWord) {
            switch (categoryNo) {
                case 0:
                    wordsInCategory0.add(alWord);
                    return;
                case 1:
                    wordsInCategory1.add(alWord);
                    return;
                case 2:
                    wordsInCategory2.add(alWord);
                    return;
                case 3:
                    wordsInCategory3.add(alWord);
                    return;
                case 4:
                    wordsInCategory4.add(alWord);
                    return;
                case 5:
                    wordsInCategory5.add(alWord);
                    return;
                case 6:
                    wordsInCategory6.add(alWord);
                    return;
                case 7:
                    wordsInCategory7.add(alWord);
                    return;
                case 8:
                    wordsInCategory8.add(alWord);
                    return;
                case 9:
                    wordsInCategory9.add(alWord);
                    return;
                case 10:
                    wordsInCategory10.add(alWord);
                    return;
                case 11:
                    wordsInCategory11.add(alWord);
                    return;
                case 12:
                    wordsInCategory12.add(alWord);
                    return;
                case 13:
                    wordsInCategory13.add(alWord);
                    return;
                case 14:
                    wordsInCategory14.add(alWord);
                    return;
                case 15:
                    wordsInCategory15.add(alWord);
                    return;
                case 16:
                    wordsInCategory16.add(alWord);
                    return;
                case 17:
                    wordsInCategory17.add(alWord);
                    return;
                case 18:
                    wordsInCategory18.add(alWord);
                    return;
                case 19:
                    wordsInCategory19.add(alWord);
                    return;
                case 20:
                    wordsInCategory20.add(alWord);
                    return;
                case 21:
                    wordsInCategory21.add(alWord);
                    return;
                case 22:
                    wordsInCategory22.add(alWord);
                    return;
                case 23:
                    wordsInCategory23.add(alWord);
                    return;
                case 24:
                    wordsInCategory24.add(alWord);
                    return;
                case 25:
                    wordsInCategory25.add(alWord);
                    return;
                case 26:
                    wordsInCategory26.add(alWord);
                    return;
                case 27:
                    wordsInCategory27.add(alWord);
                    return;
                case 28:
                    wordsInCategory28.add(alWord);
                    return;
                case 29:
                    wordsInCategory29.add(alWord);
                    return;
                case 30:
                    wordsInCategory30.add(alWord);
                    return;
                case 31:
                    wordsInCategory31.add(alWord);
                    return;
                case 32:
                    wordsInCategory32.add(alWord);
                    return;
                case 33:
                    wordsInCategory33.add(alWord);
                    return;
                case 34:
                    wordsInCategory34.add(alWord);
                    return;
                case 35:
                    wordsInCategory35.add(alWord);
                    return;
                case 36:
                    wordsInCategory36.add(alWord);
                    return;
                case 37:
                    wordsInCategory37.add(alWord);
                    return;
                case 38:
                    wordsInCategory38.add(alWord);
                    return;
                case 39:
                    wordsInCategory39.add(alWord);
                    return;
                case 40:
                    wordsInCategory40.add(alWord);
                    return;
                case 41:
                    wordsInCategory41.add(alWord);
                    return;
                case 42:
                    wordsInCategory42.add(alWord);
                    return;
                case 43:
                    wordsInCategory43.add(alWord);
                    return;
                case 44:
                    wordsInCategory44.add(alWord);
                    return;
                case 45:
                    wordsInCategory45.add(alWord);
                    return;
                case 46:
                    wordsInCategory46.add(alWord);
                    return;
                case 47:
                    wordsInCategory47.add(alWord);
                    return;
                case 48:
                    wordsInCategory48.add(alWord);
                    return;
                case 49:
                    wordsInCategory49.add(alWord);
                    return;
                case 50:
                    wordsInCategory50.add(alWord);
                    return;
                default:
                    return;
            }
        }

        /**
         * Reads this instance's own buckets, unlike getCategoryWords; numbers outside 0 to 50 give
         * 0, the same as an empty bucket.
         */
        public int getCategorySize(int i) {
            switch (i) {
                case 0:
                    return wordsInCategory0.size();
                case 1:
                    return wordsInCategory1.size();
                case 2:
                    return wordsInCategory2.size();
                case 3:
                    return wordsInCategory3.size();
                case 4:
                    return wordsInCategory4.size();
                case 5:
                    return wordsInCategory5.size();
                case 6:
                    return wordsInCategory6.size();
                case 7:
                    return wordsInCategory7.size();
                case 8:
                    return wordsInCategory8.size();
                case 9:
                    return wordsInCategory9.size();
                case 10:
                    return wordsInCategory10.size();
                case 11:
                    return wordsInCategory11.size();
                case  12:
                    return wordsInCategory12.size();
                case 13:
                    return wordsInCategory13.size();
                case 14:
                    return wordsInCategory14.size();
                case 15:
                    return wordsInCategory15.size();
                case 16:
                    return wordsInCategory16.size();
                case 17:
                    return wordsInCategory17.size();
                case 18:
                    return wordsInCategory18.size();
                case 19:
                    return wordsInCategory19.size();
                case 20:
                    return wordsInCategory20.size();
                case 21:
                    return wordsInCategory21.size();
                case 22:
                    return wordsInCategory22.size();
                case 23:
                    return wordsInCategory23.size();
                case 24:
                    return wordsInCategory24.size();
                case 25:
                    return wordsInCategory25.size();
                case 26:
                    return wordsInCategory26.size();
                case 27:
                    return wordsInCategory27.size();
                case 28:
                    return wordsInCategory28.size();
                case 29:
                    return wordsInCategory29.size();
                case 30:
                    return wordsInCategory30.size();
                case 31:
                    return wordsInCategory31.size();
                case 32:
                    return wordsInCategory32.size();
                case 33:
                    return wordsInCategory33.size();
                case 34:
                    return wordsInCategory34.size();
                case 35:
                    return wordsInCategory35.size();
                case 36:
                    return wordsInCategory36.size();
                case 37:
                    return wordsInCategory37.size();
                case  38:
                    return wordsInCategory38.size();
                case 39:
                    return wordsInCategory39.size();
                case 40:
                    return wordsInCategory40.size();
                case 41:
                    return wordsInCategory41.size();
                case 42:
                    return wordsInCategory42.size();
                case 43:
                    return wordsInCategory43.size();
                case 44:
                    return wordsInCategory44.size();
                case 45:
                    return wordsInCategory45.size();
                case 46:
                    return wordsInCategory46.size();
                case  47:
                    return wordsInCategory47.size();
                case 48:
                    return wordsInCategory48.size();
                case 49:
                    return wordsInCategory49.size();
                case 50:
                    return wordsInCategory50.size();
                default:
                    return 0;
            }
        }
    }

    /**
     * Re-queries the database whenever searchText changes and pushes the matches to the word list.
     */
    private class SearchTextWatcher implements TextWatcher {
        private View view;

        private SearchTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Runs on the main thread for every change, so each keystroke performs a database query.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            List<ArrayList<String>> toeicWords = new ArrayList();
            // While selectedCategory is empty nothing is queried and the word list is left as it
            // is.
            if (!selectedCategory.isEmpty()) {
                // Passes the whole current text, not only the changed span, together with the
                // category text taken from column 6 of a bound row.
                try (Cursor filteredWords = wordDatabase.queryFinalWords(s.toString(), selectedCategory)) {
                    if (filteredWords.getCount() > 0) {
                        for (int i = 0; i < filteredWords.getCount(); i++) {
                            ArrayList arrayList = new ArrayList();
                            filteredWords.moveToNext();
                            for (int column = 0; column <= 8; column++) {
                                arrayList.add(filteredWords.getString(column));
                            }
                            // Inserting at index 0 reverses cursor order: rows A, B and C come
                            // back as C, B and A.
                            toeicWords.add(0, arrayList);
                        }
                    }
                } catch (Exception e) {
                    // After a failure the rows read so far are still kept and shown.
                    Log.v("Exception :", e.getMessage());
                }
                // Results are built even when selectedIndex is -1, but they are then dropped and
                // the current rows stay.
                if (selectedIndex != -1) {
                    wordAdapter.updateWords(toeicWords);
                }
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Inside a category (grid hidden), back returns to the grid and restores its header. On the
     * grid, it resets AppState.navigating to 0 and closes the screen. BackPressed repeats this
     * logic, so change both together.
     */
    @Override
    public void onBackPressed() {
        if (categoryList.getVisibility() == View.GONE) {
            searchLayout.setVisibility(View.GONE);
            wordList.setVisibility(View.GONE);
            topBar.setBackground(getResources().getDrawable(R.drawable.top_2));
            categoryList.setVisibility(View.VISIBLE);
        }else {
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the dialog is shown and wordDatabase is created before TitleLoadTask
        // starts, because both load tasks use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toice);

        // The banner goes into the adView view from the layout; the interstitial is loaded with
        // the application context.
        adsHelper = new AdManager(this);
        adsHelper.loadBanner((AdView)findViewById(R.id.adView));
        adsHelper.loadInterstitial(getApplicationContext());

        // All four fonts load from bundled assets, but this method applies only the title
        // typeface, to titleView.
        titleTypeface = Typeface.createFromAsset(this.getAssets(), "PT_Sans_Web_Regular.ttf");
        semiboldTypeface = Typeface.createFromAsset(this.getAssets(), "OpenSans_Semibold.ttf");
        regularTypeface = Typeface.createFromAsset(this.getAssets(), "OpenSans_Regular.ttf");
        lightTypeface = Typeface.createFromAsset(this.getAssets(), "OpenSans_Light.ttf");
        titleView = (TextView) findViewById(R.id.Title);
        titleView.setTypeface(titleTypeface);

        topBar = (RelativeLayout) findViewById(R.id.TOP_1);

        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");
        // show can throw BadTokenException when the window cannot take the dialog; it then never
        // shows, and every dismiss call checks isShowing first.
        try {
            progressDialog.show();
        }catch (WindowManager.BadTokenException e){

        }
        // Built with the app's files directory path; checkDatabase runs on the main thread before
        // any task queries the helper.
        wordDatabase = new VocabularyDatabaseHelper(getApplicationContext(),getFilesDir().getAbsolutePath());
        wordDatabase.checkDatabase();
        searchLayout = (RelativeLayout) findViewById(R.id.Search);
        searchText = (EditText) findViewById(R.id.Search_Text);
        searchIcon = (ImageView) findViewById(R.id.Search_Icon);

        categoryList = (RecyclerView) findViewById(R.id.lst_Toeic_items);
        wordList = (RecyclerView) findViewById(R.id.Toeic_items);

        // Both adapters are attached before the loads start, so the later setData and updateWords
        // calls have a bound list to refresh.
        categoryAdapter = new CategoryAdapter(categoryNames, wordCategories);
        categoryList.setAdapter(categoryAdapter);

        wordAdapter = new WordAdapter(null);
        wordList.setAdapter(wordAdapter);

        // Same executor choice as the one TitleLoadTask.onPostExecute makes for WordLoadTask.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            new TitleLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);
        }else{
            new TitleLoadTask().execute(new Void[0]);
        }

        // Attached last, after wordDatabase exists, since every text change queries it.
        searchText.addTextChangedListener(new SearchTextWatcher(searchText));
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
     * The View argument is never read. super.onBackPressed here calls the base class, not this
     * activity's override, so the two methods do not call each other.
     */
    public void BackPressed(View v)
    {
        if (categoryList.getVisibility() == View.GONE) {
            searchLayout.setVisibility(View.GONE);
            wordList.setVisibility(View.GONE);
            topBar.setBackground(getResources().getDrawable(R.drawable.top_2));
            categoryList.setVisibility(View.VISIBLE);
        }else {
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }
}
