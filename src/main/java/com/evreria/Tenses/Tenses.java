/*
 * Shows a paged list of tense titles read from a theory database and, when a row is tapped, a
 * detail pane with that title and its HTML body. The titles and bodies lists are created here and
 * shared by reference with TensesAdapter, both load tasks and the click and scroll listeners.
 * onCreate sets up ads, fonts, views and the database, then starts InitialLoadTask for the first
 * page and attaches the scroll listener that fetches later pages. The loading flag keeps page
 * loads from overlapping.
 */
package com.evreria.Tenses;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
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

import common.ads.helper.AdManager;
import common.ads.helper.AppState;

import com.evreria.ieltslearning.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Tenses extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TheoryDatabaseHelper database;
    /**
     * Package-private so TensesScrollListener can compare the last visible position with its size.
     * Real rows at index i pair with bodies at i, while a trailing null marks the loading row and
     * has no body.
     */
    ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> bodies = new ArrayList<>();
    private Typeface titleTypeface, semiboldTypeface, regularTypeface, lightTypeface;
    private TensesAdapter adapter;
    /**
     * Set by the scroll listener when it starts a LoadMoreTask and cleared in that task's
     * onPostExecute, so further scrolling starts no second load.
     */
    boolean loading = false;
    TextView titleView;
    RelativeLayout tensesView;
    TextView tensesText;
    TextView tensesTitle;
    AdManager adHelper;
    private ProgressDialog progressDialog;

    /**
     * totalCount is the query's row count and loadLimit is the end index of the rows loaded so
     * far, which is the first page at the start. pageSize is how many rows each LoadMoreTask adds.
     */
    int totalCount = 0, loadLimit = 100, pageSize = 100;

    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new TensesScrollListener(this));
    }

    /**
     * Takes a View so it can serve as a click handler and does the same as onBackPressed. While
     * the detail pane is open (list hidden), back returns to the list; otherwise it resets
     * AppState.navigating and closes the activity.
     */
    public void BackPressed(View v) {
        // A showing progress dialog is dismissed first so it is not left on a closing window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
            tensesView.setVisibility(View.GONE);
        } else {
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
            tensesView.setVisibility(View.GONE);
        } else {
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenses);
        adHelper = new AdManager(this);
        adHelper.loadBanner((AdView) findViewById(R.id.adView));
        adHelper.loadInterstitial(this.getApplicationContext());
        titleTypeface = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
        semiboldTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");
        this.titleView = (TextView) this.findViewById(R.id.Title);
        this.titleView.setTypeface(titleTypeface);
        // Stays up until InitialLoadTask's onPostExecute dismisses it. A BadTokenException from
        // show is swallowed so setup goes on.
        this.progressDialog = new ProgressDialog(Tenses.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        this.progressDialog.setMessage("Please Wait...");
        try {
            this.progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        database = new TheoryDatabaseHelper(this.getApplicationContext(), this.getFilesDir().getAbsolutePath());

        this.database.checkDatabase();
        this.recyclerView = (RecyclerView) findViewById(R.id.Tenses_Recycle);
        this.tensesText = (TextView) findViewById(R.id.Tenses_Text);
        this.tensesText.setTypeface(lightTypeface);
        this.tensesText.setMovementMethod(new ScrollingMovementMethod());
        this.tensesTitle = (TextView) findViewById(R.id.Tenses_Title);
        this.tensesTitle.setTypeface(semiboldTypeface);
        this.tensesView = (RelativeLayout) findViewById(R.id.Tenses_View);
        this.tensesView.setVisibility(View.GONE);


        // The adapter holds the activity's own lists, so rows added to titles and bodies later
        // show once the adapter is notified.
        this.adapter = new TensesAdapter(titles, bodies);
        this.recyclerView.setAdapter(adapter);
        // With the thread-pool executor the task can run beside other AsyncTasks; older platforms
        // fall back to execute.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            new InitialLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new InitialLoadTask().execute();
        }
        this.attachScrollListener();
    }

    /**
     * onPreExecute appends a null loading row, doInBackground has the UI thread remove it and
     * append the next page, and onPostExecute refreshes the view and clears loading.
     */
    class LoadMoreTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // oldLimit is the first index of the new page, since rows 0 to loadLimit-1 are
                // already listed.
                int oldLimit = loadLimit;
                // drop the loading placeholder row, on the UI thread that reads the list
                runOnUiThread(() -> {
                    titles.remove(titles.size() - 1);
                    adapter.notifyItemRemoved(titles.size());
                });
                // The next end index is one page further, capped at totalCount. For example, with
                // totalCount 250 and loadLimit 100 this gives 200, so rows 100–199 are loaded; the
                // next run gives 250 and rows 200–249. After that loadLimit stays 250, the loop
                // adds nothing, and only the placeholder appears and goes.
                if (loadLimit < totalCount) {
                    loadLimit = loadLimit + pageSize;
                    if (loadLimit > totalCount) {
                        loadLimit = totalCount;
                    }
                } else {
                    loadLimit = totalCount;
                }
                // The query is run again for each page, totalCount is refreshed from it, and the
                // cursor jumps straight to each index.
                Cursor cur = database.queryTenses();
                if (cur.getCount() > 0) {
                    totalCount = cur.getCount();

                    for (int i = oldLimit; i < loadLimit; i++) {
                        cur.moveToPosition(i);
                        String title = cur.getString(1), body = cur.getString(2);
                        // Each row is posted on its own, so list changes stay on the UI thread
                        // where the adapter reads them.
                        runOnUiThread(() -> {
                            titles.add(title);
                            bodies.add(body);
                            adapter.notifyItemInserted(titles.size() - 1);
                        });
                    }

                }

                if (!cur.isClosed()) {
                    cur.close();
                }
            } catch (Exception e) {

            }
            return null;
        }

        /**
         * A full refresh covers the per-row inserts, and clearing loading lets the next scroll to
         * the bottom start another page.
         */
        protected void onPostExecute(Void unused) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                Tenses.this.adapter.notifyDataSetChanged();
                loading = false;
            } catch (Exception e) {

            }
        }

        /**
         * Runs on the thread that starts the task, before doInBackground. The new dialog replaces
         * the field, so the back handlers and onPostExecute dismiss this one.
         */
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(Tenses.this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait...");

            try {
                progressDialog.show();
            } catch (IllegalStateException e1) {

            } catch (WindowManager.BadTokenException e) {

            }
            // a null entry is shown as the loading row
            titles.add(null);
            adapter.notifyItemInserted(titles.size() - 1);
        }

    }

    /**
     * Reads rows 0 up to min(loadLimit, totalCount) from the query, taking columns 1 and 2 as
     * title and body.
     */
    public class InitialLoadTask extends AsyncTask<Void, String, Void> {
        // Rows read in the background; onPostExecute adds them on the UI thread in one step, so
        // no layout sees a part of the first page.
        private final ArrayList<String> readTitles = new ArrayList<>(), readBodies = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {

            // try-with-resources closes the cursor. On an empty result totalCount stays 0 and
            // nothing is read.
            try (Cursor cur = database.queryTenses()) {
                if (cur.getCount() > 0) {
                    totalCount = cur.getCount();

                    // moveToNext walks the rows in order from the start; with 40 rows the loop
                    // stops at 40, and with 250 rows it stops at 100.
                    for (int i = 0; i < loadLimit && i < totalCount; i++) {
                        cur.moveToNext();
                        readTitles.add(cur.getString(1));
                        readBodies.add(cur.getString(2));
                    }
                }
            } catch (Exception e) {
                Log.v("Exception :", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Appends to the shared lists; updateData then gives the same lists back to the
            // adapter and refreshes it.
            titles.addAll(readTitles);
            bodies.addAll(readBodies);
            adapter.updateData(titles, bodies);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onPostExecute(unused);
        }

    }

    /**
     * Binds the shared titles list, showing a text row for each non-null title and the loading row
     * for a null. Bodies are held only for the click listener to read.
     */
    public class TensesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int viewTypeItem = 0, viewTypeLoading = 1;
        /**
         * The constructor replaces these empty lists with the activity's, so they are never shown.
         */
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> bodies = new ArrayList<>();

        public TensesAdapter(ArrayList<String> titles, ArrayList<String> bodies) {
            super();
            this.titles = titles;
            this.bodies = bodies;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // viewType comes from getItemViewType: 0 inflates a text row, and any other value
            // inflates the loading row.
            if (viewType == viewTypeItem) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tenses_grid_view, parent, false);
                holder = new TextViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tenses_loading_verb, parent, false);
                holder = new LoadingViewHolder(v);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TextViewHolder) {
                bindTextViewHolder((TextViewHolder) holder, position);
            } else if (holder instanceof LoadingViewHolder) {
                bindLoadingHolder((LoadingViewHolder) holder, position);
            }
        }

        /**
         * Only the title appears in the list; the body appears in the detail pane on click.
         */
        private void bindTextViewHolder(TextViewHolder holder, int position) {
            String title = titles.get(position);
            holder.textView.setText(title);
        }

        private void bindLoadingHolder(LoadingViewHolder holder, int position) {

        }


        /**
         * A null title, appended by LoadMoreTask.onPreExecute, selects the loading layout.
         */
        @Override
        public int getItemViewType(int position) {
            return titles.get(position) == null ? viewTypeLoading : viewTypeItem;
        }

        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.size();
        }

        public void updateData(ArrayList<String> titles, ArrayList<String> bodies) {
            this.titles = titles;
            this.bodies = bodies;
            notifyDataSetChanged();
        }

        // VH that displays a progress bar.
        private class LoadingViewHolder extends RecyclerView.ViewHolder {

            ProgressBar progressBar;

            public LoadingViewHolder(View view) {
                super(view);
                progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            }
        }

        // VH that displays a text.
        class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView textView;

            public TextViewHolder(View view) {
                super(view);

                this.textView = (TextView) view.findViewById(R.id.Tenses_1);
                // One listener is set per holder, and holders are reused across rows. It reads the
                // holder's adapter position at click time, so it opens the row bound at that
                // moment.
                this.textView.setOnClickListener(new TensesItemClickListener(this, TensesAdapter.this, Tenses.this));
            }

            @Override
            public void onClick(View v) {
            }
        }

    }
}
