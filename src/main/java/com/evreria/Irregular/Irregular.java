/*
 * Shows rows of three verb forms, read from the vocabulary database, in a RecyclerView one page at
 * a time. InitialLoadTask fills the first loadLimit rows. IrregularScrollListener then starts a
 * LoadMoreTask each time the last row comes into view, and each task grows loadLimit by pageSize
 * up to totalCount. The activity, the adapter and the tasks share three parallel lists, and the
 * code changes those lists only on the UI thread. Typing in the search box makes SearchTextWatcher
 * point the adapter at fresh match lists, until the next page load points it back at the paged
 * lists.
 */
package com.evreria.Irregular;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.VocabularyDatabaseHelper;
import common.ads.helper.AdManager;
import common.ads.helper.AppState;

import com.evreria.ieltslearning.R;

import java.util.ArrayList;

public class Irregular extends AppCompatActivity {
    private AdManager adLoader;
    private Typeface typeface;

    /**
     * IrregularScrollListener sets this when it starts a LoadMoreTask, and that task's
     * onPostExecute clears it, so only one page load runs at a time.
     */
    boolean isLoading = false;
    /**
     * Row count of the latest query: the full verb query in the tasks, or the match count after a
     * search.
     */
    int totalCount = 0;
    /**
     * Number of rows the lists should hold. It starts at one page, grows by pageSize with each
     * LoadMoreTask and is clamped to totalCount. A search also reads this many matches.
     */
    int loadLimit = 100;
    int pageSize = 100;
    /**
     * Kept parallel with pastForms and participles, index for index, except while a page loads:
     * then only baseForms ends with a null placeholder for the loading row. It is package-private
     * so IrregularScrollListener can compare its size with the last visible position.
     */
    ArrayList<String> baseForms = new ArrayList<String>();
    private ArrayList<String> pastForms = new ArrayList<String>();
    private ArrayList<String> participles = new ArrayList<String>();
    EditText searchField;
    TextView titleView;
    public RecyclerView recyclerView;
    private IrregularAdapter adapter;
    public VocabularyDatabaseHelper database;

    private void attachScrollListener() {
        this.recyclerView.addOnScrollListener(new IrregularScrollListener(this));
    }

    /**
     * Same steps as onBackPressed, with the View parameter of a click handler.
     */
    public void BackPressed(View v) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Resets the shared AppState.navigating to 0 before leaving this screen.
        AppState.navigating = 0;
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so its window does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Closes any open dialog first, so its window is not left attached when the activity finishes.
     */
    public void onBackPressed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppState.navigating = 0;
        finish();
        super.onBackPressed();
    }

    /**
     * Each LoadMoreTask's onPreExecute replaces this dialog, so the dismiss calls here and in the
     * tasks act on the latest one.
     */
    private ProgressDialog progressDialog;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irregular);
        titleView = findViewById(R.id.Title);
        typeface = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
        titleView.setTypeface(typeface);

        adLoader = new AdManager(this);
        adLoader.loadBanner(findViewById(R.id.adView));

        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");

        // show() throws BadTokenException when the window token is not valid. The exception is
        // swallowed, so setup goes on without the dialog.
        try {
            progressDialog.show();
        }
        catch (WindowManager.BadTokenException e) {
        }

        this.database = new VocabularyDatabaseHelper(this.getApplicationContext(), getFilesDir().getAbsolutePath());

        // The database must be prepared before any task queries it.
        database.checkDatabase();

        this.recyclerView = this.findViewById(R.id.Irregular_Recycle);
        this.searchField = this.findViewById(R.id.Search_Text);

        // The adapter is given the activity's own lists, so the rows InitialLoadTask adds to them
        // are the rows the adapter counts and binds.
        this.adapter = new IrregularAdapter(this.baseForms, this.pastForms, this.participles);
        this.recyclerView.setAdapter(this.adapter);

        // executeOnExecutor with the thread pool lets this task run in parallel with other
        // AsyncTasks; older releases fall back to execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new InitialLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            new InitialLoadTask().execute(new Void[0]);
        }

        this.attachScrollListener();

        // Each text change runs a keyword query on the main thread and swaps the adapter's lists.
        this.searchField.addTextChangedListener(new SearchTextWatcher(this.searchField));
    }

    /**
     * Row count and view type come from baseForms alone, so a trailing null there becomes a
     * spinner row without matching entries in the other two lists.
     */
    public class IrregularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int wordViewType = 0;
        private final int loadingViewType = 1;
        private ArrayList<String> baseForms;
        private ArrayList<String> pastForms;
        private ArrayList<String> participles;

        public IrregularAdapter(final ArrayList<String> baseForms, final ArrayList<String> pastForms, final ArrayList<String> participles) {
            this.baseForms = new ArrayList<String>();
            this.pastForms = new ArrayList<String>();
            this.participles = new ArrayList<String>();
            // The fresh lists above are replaced at once. The adapter keeps references to the
            // caller's lists, so later adds to those lists show after a notify call.
            this.baseForms = baseForms;
            this.pastForms = pastForms;
            this.participles = participles;
        }

        @Override
        public int getItemCount() {
            return (this.baseForms == null) ? 0 : this.baseForms.size();
        }

        /**
         * Points the adapter at the given lists and redraws every row. Used both to show search
         * results and to return to the paged lists.
         */
        public void updateData(final ArrayList<String> baseForms, final ArrayList<String> pastForms, final ArrayList<String> participles) {
            this.baseForms = baseForms;
            this.pastForms = pastForms;
            this.participles = participles;
            this.notifyDataSetChanged();
        }

        // a null entry is shown as the loading row
        @Override
        public int getItemViewType(final int position) {
            return (this.baseForms.get(position) == null) ? loadingViewType : wordViewType;
        }

        /**
         * Any view type other than wordViewType gets the loading layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            if (viewType == wordViewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.irregular_grid_view, parent, false);
                return new WordViewHolder(view);
            }
            else {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.irregular_loading_verb, parent, false);
                return new LoadingViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof WordViewHolder) {
                this.bindWordViewHolder((WordViewHolder)holder, position);
            }
            else if (holder instanceof LoadingViewHolder) {
                this.bindLoadingViewHolder((LoadingViewHolder)holder, position);
            }
        }

        /**
         * Reads the same position from all three lists, so it runs only for positions with a
         * non-null base form, where the lists line up.
         */
        private void bindWordViewHolder(final WordViewHolder holder, final int position) {
            holder.baseText.setText(this.baseForms.get(position));
            holder.pastText.setText(this.pastForms.get(position));
            holder.participleText.setText(this.participles.get(position));
        }

        private void bindLoadingViewHolder(final LoadingViewHolder holder, final int position) {

        }

        private class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView baseText;
            TextView pastText;
            TextView participleText;

            public WordViewHolder(final View view) {
                super(view);
                this.baseText = view.findViewById(R.id.Irregular_1);
                this.pastText = view.findViewById(R.id.Irregular_2);
                this.participleText = view.findViewById(R.id.Irregular_3);
                // Loads the font from assets for each holder created and stores it in the
                // activity's typeface field, which already went to the title in onCreate.
                typeface = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
                baseText.setTypeface(typeface);
                pastText.setTypeface(typeface);
                participleText.setTypeface(typeface);
            }

            @Override
            public void onClick(View view) {
            }
        }

        private class LoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            public LoadingViewHolder(final View view) {
                super(view);
                this.progressBar = view.findViewById(R.id.progressBar);
            }
        }
    }

    /**
     * Reads the first loadLimit rows of the irregular-verb query in the background. onPostExecute
     * adds them to the activity's lists, hands those to the adapter and closes the dialog.
     */
    public class InitialLoadTask extends AsyncTask<Void, String, Void> {
        // Rows read in the background; onPostExecute adds them on the UI thread in one step, so
        // no layout sees a part of the first page.
        private final ArrayList<String> readBase = new ArrayList<>(), readPast = new ArrayList<>(), readParticiple = new ArrayList<>();

        /**
         * Runs on a pool thread and fills only the task's own lists and totalCount, never the
         * shared lists.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // try-with-resources closes the cursor on both the normal path and the exception path.
            try (Cursor query = database.queryIrregularVerbs()) {

                if (query.getCount() > 0) {
                    totalCount = query.getCount();

                    // moveToNext starts from before the first row, so the first call lands on row
                    // 0. With loadLimit 100, rows 0 to 99 are read.
                    for (int i = 0; i < loadLimit; i++) {
                        query.moveToNext();
                        readBase.add(query.getString(0));
                        readPast.add(query.getString(1));
                        readParticiple.add(query.getString(2));
                    }
                }
            } catch (Exception e) {
                // The failure is logged and the task still returns, so onPostExecute adds whatever
                // rows were read before it.
                Log.v("Exception :", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Appends on the UI thread into the lists the adapter holds; updateData then
                // redraws, and the dialog from onCreate is closed.
                baseForms.addAll(readBase);
                pastForms.addAll(readPast);
                participles.addAll(readParticiple);
                adapter.updateData(baseForms, pastForms, participles);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            catch (Exception ex) {
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loads the next page. onPreExecute appends a null placeholder on the main thread before this
     * runs, and doInBackground has the UI thread remove it first.
     */
    class LoadMoreTask extends AsyncTask<Void, Void, Void> {
        /**
         * Runs on a pool thread, so each change to the shared lists is posted with runOnUiThread.
         * The posts run in the order they are made, so the placeholder is removed before the new
         * rows are added.
         */
        @Override
        protected Void doInBackground(Void... voidList) {
            try {
                // Index of the first new row, because the lists hold loadLimit rows before this
                // page.
                int lastPosition = loadLimit;
                // Removes the placeholder added in onPreExecute, which must still be the last
                // entry, on the UI thread that reads the lists.
                runOnUiThread(() -> {
                    baseForms.remove(baseForms.size() - 1);
                    adapter.notifyItemRemoved(baseForms.size());
                });

                // Example with 250 rows: loadLimit goes from 100 to 200 and rows 100 to 199 are
                // read. Next it goes to 300, is clamped to 250, and rows 200 to 249 are read.
                // After that the else branch keeps 250 and the loop reads nothing.
                if (loadLimit < totalCount) {
                    loadLimit += pageSize;

                    if (loadLimit > totalCount) {
                        loadLimit = totalCount;
                    }
                } else {
                    loadLimit = totalCount;
                }

                // A fresh cursor over the whole query for each page; moveToPosition jumps straight
                // to each new row.
                Cursor query = database.queryIrregularVerbs();

                if (query.getCount() > 0) {
                    totalCount = query.getCount();

                    for (int i = lastPosition; i < loadLimit; i++) {
                        // The index works out to i.
                        query.moveToPosition(lastPosition + (i - lastPosition));
                        // Values are read into locals on this thread, because the cursor is closed
                        // below and the posted lambdas may run after that.
                        String base = query.getString(0), past = query.getString(1), participle = query.getString(2);
                        runOnUiThread(() -> {
                            baseForms.add(base);
                            pastForms.add(past);
                            participles.add(participle);
                            adapter.notifyItemInserted(baseForms.size() - 1);
                        });
                    }

                }

                // An exception anywhere in the try is swallowed, so the task still ends and
                // onPostExecute resets isLoading.
                if (!query.isClosed()) {
                    query.close();
                }
            } catch (Exception ex) {

            }

            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns. It redraws all rows and clears
         * isLoading, so the scroll listener may start the next page.
         */
        @Override
        protected void onPostExecute(Void result) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                adapter.notifyDataSetChanged();
                isLoading = false;
            } catch (Exception ex) {
            }
        }

        @Override
        protected void onPreExecute() {
            // A new styled dialog replaces the field, so the dismiss calls elsewhere close this
            // one.
            progressDialog = new ProgressDialog(Irregular.this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait...");

            try {
                // show() throws when the activity window cannot host the dialog; the page still
                // loads without it.
                progressDialog.show();
            }
            catch (IllegalStateException | WindowManager.BadTokenException e) {

            }

            // After a cleared search the adapter shows the search's lists; the page goes to the
            // paged lists, so the adapter shows them again.
            adapter.updateData(baseForms, pastForms, participles);
            // With this null, getItemViewType returns the loading row at the end of the list until
            // doInBackground removes it.
            baseForms.add(null);
            try {
                adapter.notifyItemInserted(baseForms.size() - 1);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Re-runs the keyword query on every edit and replaces the adapter's lists with the matches.
     */
    private class SearchTextWatcher implements TextWatcher {
        private View view;

        private SearchTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Fresh lists for each edit, so the activity's paged lists are left as they were.
            ArrayList<String> foundBase = new ArrayList<String>();
            ArrayList<String> foundPast = new ArrayList<String>();
            ArrayList<String> foundParticiple = new ArrayList<String>();

            try (Cursor query = database.queryIrregularVerbsByKeyword(s.toString())) {

                if (query.getCount() > 0) {
                    // totalCount is overwritten with the match count. Pages load only while the box
                    // is empty, whose query matches every row, so they use the full count.
                    totalCount = query.getCount();

                    // Reads up to the current loadLimit matches from row 0. With no match the
                    // lists stay empty and the list shows no rows.
                    for (int i = 0; i < loadLimit; i++) {
                        query.moveToNext();
                        foundBase.add(query.getString(0));
                        foundPast.add(query.getString(1));
                        foundParticiple.add(query.getString(2));
                    }
                }
            } catch (Exception e) {
                Log.v("Exception :", e.getMessage());
            }

            // Runs even after a failed query, showing whatever matches were read.
            adapter.updateData(foundBase, foundPast, foundParticiple);
        }
    }
}
