/*
 * Shows a paged list of essay titles read from a database and, when one is tapped, that essay's
 * title and HTML body in a detail pane that takes the list's place. onCreate sets up ads, fonts,
 * views and the adapter, then starts InitialLoadTask. That task reads the first page in the
 * background and appends it to titles and bodies on the UI thread. EssayAdapter holds the same
 * titles and bodies list objects as the activity, so later appends by PageLoadTask reach the list
 * without copying. Paging state in pageEnd, totalCount and loading is shared with the scroll
 * listener, and back navigation closes the detail pane before it finishes the activity.
 */
package com.evreria.Essay;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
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

import common.ads.helper.AppState;
import common.ads.helper.AdManager;

import app.database.TheoryDatabaseHelper;

import com.evreria.ieltslearning.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Essay extends AppCompatActivity {

    /**
     * Shown during the first load and during each page load; both tasks and both back handlers
     * dismiss it if it is still showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Set true by the scroll listener when it starts a PageLoadTask and cleared in that task's
     * onPostExecute, so only one page loads at a time.
     */
    boolean loading = false;
    RelativeLayout detailLayout;
    public TheoryDatabaseHelper database;
    public RecyclerView recyclerView;
    /**
     * Row count of the essay query; stays 0 until a query returns rows.
     */
    int totalCount = 0;
    /**
     * Exclusive end index of the rows read so far. With 250 rows: the first load reads 0 to 99,
     * then a page load moves this to 200 and the next to 250.
     */
    int pageEnd = 100;
    int pageSize = 100;
    TextView toolbarTitle;
    TextView essayText;
    TextView essayTitle;

    private Typeface ptSansTypeface;
    private Typeface openSansSemiboldTypeface;
    private Typeface openSansLightTypeface;
    private Typeface openSansRegularTypeface;

    private EssayAdapter adapter;
    /**
     * Package-private so the scroll listener can compare the last visible position with its size;
     * a null entry is the loading row.
     */
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Parallel to titles: the body at index i belongs to the title at index i.
     */
    private ArrayList<String> bodies = new ArrayList<>();

    AdManager adManager;


    /**
     * Registered after the adapter is set and the first load has started.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new EssayScrollListener(this));
    }

    /**
     * Same steps as onBackPressed, taking a View so it can serve as a click handler.
     */
    public void BackPressed(View v)
    {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Detail view is showing: go back to the list
        if(this.recyclerView.getVisibility() == View.GONE)
        {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.detailLayout.setVisibility(View.GONE);
        }
        // List is showing: leave the screen
        else
        {
            AppState.navigating =0;
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Detail view is showing: go back to the list
        if(this.recyclerView.getVisibility() == View.GONE)
        {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.detailLayout.setVisibility(View.GONE);
        }

        // List is showing: leave the screen
        else
        {
            AppState.navigating =0;
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essay);


        adManager = new AdManager(this);
        adManager.loadBanner((AdView) this.findViewById(R.id.adView));
        adManager.loadInterstitial(getApplicationContext());


        // Fonts
        ptSansTypeface = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
        openSansSemiboldTypeface =  Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
        openSansRegularTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
        openSansLightTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");

        toolbarTitle = (TextView) this.findViewById(R.id.Title);
        toolbarTitle.setTypeface(ptSansTypeface);
        progressDialog =new ProgressDialog(this,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");

        // show() can throw BadTokenException if the window is not ready; it is ignored and loading
        // goes on without the dialog.
        try {
            progressDialog.show();
        }
        catch (WindowManager.BadTokenException ignored)
        {

        }


        // checkDatabase runs here, before either task calls queryEssays.
        database = new TheoryDatabaseHelper(getApplicationContext(), getFilesDir().getAbsolutePath());
        database.checkDatabase();

        recyclerView =  this.findViewById(R.id.Essay_Recycle);
        essayText =  this.findViewById(R.id.Essay_Text);
        essayText.setTypeface(openSansLightTypeface);
        essayText.setMovementMethod(new ScrollingMovementMethod());
        essayTitle =  this.findViewById(R.id.Essay_Title);
        essayTitle.setTypeface(openSansSemiboldTypeface);
        detailLayout = this.findViewById(R.id.Essay_View);
        detailLayout.setVisibility(View.GONE);

        // The adapter gets the activity's own list objects, so appends to titles and bodies change
        // what it shows.
        adapter = new EssayAdapter(titles,bodies);

        recyclerView.setAdapter(adapter);

        // From HONEYCOMB on, the thread-pool executor lets this task run alongside other
        // AsyncTasks instead of waiting in the default serial queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new InitialLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR );
        } else {
            new InitialLoadTask().execute();
        }

        setupScrollListener();
    }

    public class InitialLoadTask  extends AsyncTask<Void, String, Void> {
        // Rows read in the background; onPostExecute adds them on the UI thread in one step, so
        // no layout sees a part of the first page.
        private final ArrayList<String> readTitles = new ArrayList<>(), readBodies = new ArrayList<>();


        @Override
        protected Void doInBackground(Void... voids) {



            // Try-with-resources closes the cursor. On an exception, the rows read before it are
            // still added in onPostExecute.
            try (Cursor essays = database.queryEssays()) {

                if(essays.getCount() > 0)
                {
                    totalCount = essays.getCount();
                    // Reads rows 0 to pageEnd-1 in cursor order, or all rows when there are
                    // fewer. Column 1 is shown as the title and column 2 as the HTML body.
                    for(int i = 0; i < pageEnd && i < totalCount; i++)
                    {
                        // The cursor starts before the first row, so the i-th moveToNext lands on
                        // row i.
                        essays.moveToNext();
                        readTitles.add(essays.getString(1));
                        readBodies.add(essays.getString(2));
                        }

                    }

            } catch (Exception e)
            {
                Log.v("Exception :",e.getMessage());
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Runs on the UI thread. updateData gets the same lists back and redraws the whole
            // list.
            titles.addAll(readTitles);
            bodies.addAll(readBodies);
            adapter.updateData(titles,bodies);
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
     * Appends the next page. onPreExecute adds a null loading row on the UI thread. doInBackground
     * has the UI thread remove it and append the rows it reads, and moves pageEnd. onPostExecute
     * refreshes the list and clears loading.
     */
    class PageLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            // The old pageEnd is the first index of the new page.
            int start = pageEnd;



            try {

                // Drop the loading row added in onPreExecute, on the UI thread that reads the list
                runOnUiThread(() -> {
                    // Queued on the UI thread ahead of the inserts posted below, so they run in
                    // that order. After the removal, size() is the removed row's index: 101 rows
                    // become 100, and index 100 is reported removed.
                    titles.remove(titles.size() -1 );
                    adapter.notifyItemRemoved(titles.size());
                });

                // With 250 rows and pageEnd 200, pageEnd becomes 300 and is clamped to 250. If
                // pageEnd already reaches totalCount, it stays there and the loop below reads
                // nothing.
                if(pageEnd < totalCount)
                    {
                        pageEnd += pageSize;
                        if(pageEnd > totalCount)
                        {
                            pageEnd = totalCount;
                        }
                    }
                    else
                    {
                        pageEnd = totalCount;
                    }

                // The query runs again for each page. totalCount is refreshed from this cursor
                // only after pageEnd has been computed from the old value.
                Cursor essays = database.queryEssays();
                if(essays.getCount() > 0)
                {
                    totalCount = essays.getCount();
                    for(int i =start; i < pageEnd; i++  )
                    {
                        essays.moveToPosition(i);
                        // The values are copied into locals so the lambda can capture them. Each
                        // row is posted on its own and reported at the new last index.
                        String title = essays.getString(1), body = essays.getString(2);
                        runOnUiThread(() -> {
                            titles.add(title);
                            bodies.add(body);
                            adapter.notifyItemInserted(titles.size() - 1);
                        });
                    }
                }

                if(!essays.isClosed())
                {
                    essays.close();
                }


            } catch (Exception ignored)
            {


            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            try {
                // Queued on the UI thread after the posted inserts, so it redraws the finished
                // list. Clearing loading lets the scroll listener start the next page.
                adapter.notifyDataSetChanged();
                loading = false;

            }
            catch (Exception ignored)
            {

            }
        }
        @Override
        protected void onPreExecute() {

            try {
                // show() may throw IllegalStateException or BadTokenException; either is ignored
                // so the loading row is still added.
                progressDialog.show();
            }
            catch (IllegalStateException| WindowManager.BadTokenException ignored)
            {

            }

            // A null title marks the loading row
            titles.add(null);
            // The new last index now has a null title, so the adapter gives it a
            // LoadingViewHolder.
            adapter.notifyItemInserted(titles.size() -1 );


        }
    }


    /**
     * Picks one of two row types by whether the title at a position is null. It shows only titles;
     * bodies are kept for the click listener.
     */
    public class EssayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private final int typeItem = 0;
        private final int typeLoading = 1;
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> bodies = new ArrayList<>();



        class EssayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleView;


            public EssayViewHolder(View itemView) {

                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.Essay_1);
                // The listener reads the holder's adapter position at click time, so a recycled
                // holder opens the essay it currently shows.
                titleView.setOnClickListener(new EssayItemClickListener(this,EssayAdapter.this,Essay.this));

            }

            /**
             * Taps are handled by the listener set on titleView, not here.
             */
            @Override
            public void onClick(View v) {




            }
        }

        private class LoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            public LoadingViewHolder(View itemView) {
                super(itemView);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            }
        }

        public EssayAdapter(ArrayList<String> titles_essay,ArrayList<String> total_bodies_essay)
        {

            titles =titles_essay;

            bodies = total_bodies_essay;

        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            return titles == null ? 0 : titles.size();
        }

        /**
         * Replaces both list references, then redraws every row.
         */
        public void updateData(ArrayList<String> titles_essay,ArrayList<String> total_bodies_essay) {
            titles = titles_essay;
            bodies = total_bodies_essay;
            notifyDataSetChanged();
        }


        @Override
        public int getItemViewType(int position) {
            // Only null titles, as added by PageLoadTask.onPreExecute, get the loading type.
            return titles.get(position) == null ? typeLoading : typeItem;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Any type other than typeItem gets the loading layout.
            if (viewType == typeItem) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.essay_grid_view, parent, false);
                return new EssayViewHolder(view);
            } else
            {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.essay_loading_verb, parent, false);
                return new LoadingViewHolder(view);
            }
        }

        private void bindEssayHolder(EssayViewHolder holder, int position) {
            String title = titles.get(position);
            holder.titleView.setText(title);
        }

        private void bindLoadingHolder(LoadingViewHolder holder, int position) {

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof EssayViewHolder)
            {
                bindEssayHolder((EssayViewHolder)holder,position);
            }
            else if (holder instanceof LoadingViewHolder)
            {
                bindLoadingHolder((LoadingViewHolder)holder,position);
            }
        }

    }

}
