/*
 * Lists titles from TheoryDatabaseHelper's listening query in a RecyclerView one page at a time,
 * and shows one entry's title and HTML body when it is tapped. InitialLoadTask reads the first
 * page. ListeningScrollListener starts a LoadMoreTask when the last row is visible, and
 * WordClickListener swaps the list for the detail layout. The activity, adapter and tasks share
 * three parallel lists, filled from query columns 1 to 3, along with loadLimit, totalCount and
 * isLoading. Back from the detail layout returns to the list; back from the list leaves the
 * screen.
 */
package com.evreria.Listening;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.TheoryDatabaseHelper;
import common.ads.helper.AppState;

import com.evreria.ieltslearning.R;

import java.util.ArrayList;

public class Listening extends AppCompatActivity {

    /**
     * ListeningScrollListener sets this when it starts a LoadMoreTask, and that task's
     * onPostExecute clears it.
     */
    boolean isLoading = false;
    int totalCount = 0;
    /**
     * Rows the lists should hold. It grows by pageSize with each page and is clamped to
     * totalCount.
     */
    int loadLimit = 100;
    int pageSize = 100;
    /**
     * Kept parallel with bodies and notes, except that during a page load only titles ends in a
     * null placeholder. It is package-private so the scroll listener can read its size.
     */
    ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<String> bodies = new ArrayList<String>();
    private ArrayList<String> notes = new ArrayList<String>();
    TextView titleView;
    TextView contentView;
    public RecyclerView recyclerView;
    private ListeningAdapter adapter;
    public TheoryDatabaseHelper database;
    RelativeLayout detailLayout;

    private void attachScrollListener() {
        this.recyclerView.addOnScrollListener(new ListeningScrollListener(this));
    }

    /**
     * Same steps as onBackPressed, for a view click.
     */
    public void BackPressed(View v) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (this.recyclerView.getVisibility() == View.GONE) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.detailLayout.setVisibility(View.GONE);
        }
        else {
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }

    public void onBackPressed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only a tap on a row hides the list, so while an entry's detail is open, back first
        // returns to the list and a second back leaves.
        if (this.recyclerView.getVisibility() == View.GONE) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.detailLayout.setVisibility(View.GONE);
        }
        else {
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Each LoadMoreTask replaces this dialog, so the dismiss calls act on the latest one.
     */
    private ProgressDialog progressDialog;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listening);

        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");

        // BadTokenException from show() is swallowed, so setup continues without the dialog.
        try {
            progressDialog.show();
        }
        catch (WindowManager.BadTokenException e) {
        }

        this.database = new TheoryDatabaseHelper(this.getApplicationContext(), getFilesDir().getAbsolutePath());

        // The database must be prepared before the load tasks query it.
        database.checkDatabase();

        this.recyclerView = this.findViewById(R.id.Listening_Recycle);
        this.contentView = this.findViewById(R.id.Listening_Text);
        // Lets a long body scroll inside the TextView.
        this.contentView.setMovementMethod(new ScrollingMovementMethod());
        this.titleView = this.findViewById(R.id.Listening_Title);
        this.detailLayout = findViewById(R.id.Listening_View);
        // Starts hidden so the list is shown first.
        this.detailLayout.setVisibility(View.GONE);

        // The adapter holds the activity's own lists, so rows added to them are the rows it counts
        // and binds.
        this.adapter = new ListeningAdapter(this.titles, this.bodies, this.notes);
        this.recyclerView.setAdapter(this.adapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new InitialLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            new InitialLoadTask().execute(new Void[0]);
        }

        this.attachScrollListener();
    }

    /**
     * Binds titles only. Row count and view type come from titles, so a trailing null there shows
     * a loading row.
     */
    public class ListeningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int wordViewType = 0;
        private final int loadingViewType = 1;
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> bodies = new ArrayList<String>();
        private ArrayList<String> notes = new ArrayList<String>();
        // gives the click listener access to the activity's views
        final Listening owner = Listening.this;

        /**
         * Keeps the caller's lists, not the empty ones from the field initialisers, so adds by the
         * tasks are seen after a notify.
         */
        public ListeningAdapter(final ArrayList<String> titles, final ArrayList<String> bodies, final ArrayList<String> notes) {
            this.titles = titles;
            this.bodies = bodies;
            this.notes = notes;
        }

        @Override
        public int getItemCount() {
            return (this.titles == null) ? 0 : this.titles.size();
        }

        /**
         * Points the adapter at the given lists and redraws all rows. InitialLoadTask passes the
         * same lists, so there it acts as a full refresh.
         */
        public void updateData(final ArrayList<String> titles, final ArrayList<String> bodies, final ArrayList<String> notes) {
            this.titles = titles;
            this.bodies = bodies;
            this.notes = notes;
            this.notifyDataSetChanged();
        }

        // a null entry is shown as the loading row
        @Override
        public int getItemViewType(final int position) {
            return (this.titles.get(position) == null) ? loadingViewType : wordViewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            if (viewType == wordViewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listening_grid_view, parent, false);
                return new WordViewHolder(view);
            }
            else {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listening_loading_verb, parent, false);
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
         * Only the title is shown in the row; WordClickListener reads the body from the adapter's
         * list when the row is tapped.
         */
        private void bindWordViewHolder(final WordViewHolder holder, final int position) {
            holder.titleText.setText(this.titles.get(position));
        }

        private void bindLoadingViewHolder(final LoadingViewHolder holder, final int position) {

        }

        class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleText;

            public WordViewHolder(final View view) {
                super(view);
                this.titleText = view.findViewById(R.id.Listening_1);
                // The listener gets this holder so it can look up the holder's current adapter
                // position at click time.
                this.titleText.setOnClickListener(new WordClickListener(this, ListeningAdapter.this));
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

    public class InitialLoadTask extends AsyncTask<Void, String, Void> {
        // Rows read in the background; onPostExecute adds them on the UI thread in one step, so
        // no layout sees a part of the first page.
        private final ArrayList<String> readTitles = new ArrayList<>(), readBodies = new ArrayList<>(), readNotes = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            // try-with-resources closes the cursor on both paths.
            try (Cursor query = database.queryListening()) {

                if (query.getCount() > 0) {
                    totalCount = query.getCount();

                    // Also bounded by totalCount: with 40 rows only rows 0 to 39 are read, and
                    // loadLimit stays 100. moveToNext starts from before the first row.
                    for (int i = 0; i < loadLimit && i < totalCount; i++) {
                        query.moveToNext();
                        // Column 0 is not read; columns 1, 2 and 3 go to titles, bodies and notes.
                        readTitles.add(query.getString(1));
                        readBodies.add(query.getString(2));
                        readNotes.add(query.getString(3));
                    }
                }
            } catch (Exception e) {
                Log.v("Exception :", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Adds the rows on the UI thread in one step, then redraws and closes the dialog from
            // onCreate.
            titles.addAll(readTitles);
            bodies.addAll(readBodies);
            notes.addAll(readNotes);
            adapter.updateData(titles, bodies, notes);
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
     * onPreExecute runs on the main thread and appends the placeholder; after that, doInBackground
     * runs on a pool thread.
     */
    class LoadMoreTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voidList) {
            // First new index, because the lists hold loadLimit rows before this page.
            int lastPosition = loadLimit;
            // Removes the placeholder from onPreExecute, which must still be the last entry, on
            // the UI thread that reads the list.
            runOnUiThread(() -> {
                titles.remove(titles.size() - 1);
                adapter.notifyItemRemoved(titles.size());
            });

            // With 40 rows, loadLimit 100 is not below 40, so it drops to 40, and the loop from
            // 100 to 40 reads nothing. Later calls also read nothing.
            if (loadLimit < totalCount) {
                loadLimit += pageSize;

                if (loadLimit > totalCount) {
                    loadLimit = totalCount;
                }

            } else {
                loadLimit = totalCount;
            }

            // A fresh cursor over the whole query for each page; moveToPosition jumps straight to
            // row i.
            Cursor query = database.queryListening();

            if (query.getCount() > 0) {
                totalCount = query.getCount();

                for (int i = lastPosition; i < loadLimit; i++) {
                    query.moveToPosition(lastPosition + (i - lastPosition));
                    // Read into locals here, because the cursor is closed below and the posted
                    // lambdas may run after that.
                    String title = query.getString(1), body = query.getString(2), note = query.getString(3);
                    // Posts run in order on the UI thread, after the placeholder removal posted
                    // above.
                    runOnUiThread(() -> {
                        titles.add(title);
                        bodies.add(body);
                        notes.add(note);
                        adapter.notifyItemInserted(titles.size() - 1);
                    });
                }
            }

            if (!query.isClosed()) {
                query.close();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground. It closes the page dialog, redraws,
            // and lets the scroll listener start the next page.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            adapter.notifyDataSetChanged();
            isLoading = false;
        }

        @Override
        protected void onPreExecute() {
            // The new dialog replaces the field, so later dismiss calls close this one.
            progressDialog = new ProgressDialog(Listening.this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait...");

            try {
                progressDialog.show();
            }
            catch (IllegalStateException | WindowManager.BadTokenException e) {

            }

            // With this null, getItemViewType returns the loading row until doInBackground removes
            // it.
            titles.add(null);
            adapter.notifyItemInserted(titles.size() - 1);
        }
    }
}
