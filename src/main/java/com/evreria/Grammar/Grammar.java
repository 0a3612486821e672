/*
 * Lists grammar topics read from a local database and, when one is tapped, hides the list and
 * shows that topic's title and body in a detail pane. onCreate sets up fonts, ads, views and the
 * adapter, then starts InitialLoadTask, which reads the first page in the background and hands it
 * to the adapter on the UI thread. Scrolling to the last row lets GrammarScrollListener start
 * LoadMoreTask, which posts the next page's rows to the UI thread and then clears the loading
 * flag. The titles and descriptions lists are shared by index between the activity, its adapter
 * and the click listener, and a null title stands for the loading row.
 */
package com.evreria.Grammar;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

/***
 * Code for Grammar page
 */
public class Grammar extends AppCompatActivity {
    /**
     * Public so the click listener can hide it; the back handlers treat GONE here as meaning the
     * detail pane is open.
     */
    public RecyclerView recyclerView;
    /**
     * Body of the detail pane; the click listener sets it from the tapped row's description.
     */
    TextView bodyText;
    /**
     * Holds the detail title and body; it starts GONE and is shown only in place of the list.
     */
    RelativeLayout detailView;
    TextView titleLabel;
    TextView titleView;
    /**
     * The adapter is given this very list object, so adding or removing here is what the list
     * shows; a null entry at the end is the loading row.
     */
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Replaced by each LoadMoreTask, so the back handlers and onPostExecute act on the most recent
     * dialog.
     */
    private ProgressDialog progressDialog;
    private GrammarAdapter adapter;
    private Typeface titleFont;
    private Typeface semiboldFont;
    private Typeface regularFont;
    private Typeface lightFont;
    /**
     * Paired with titles by index; the loading placeholder goes only into titles and sits last, so
     * it does not shift that pairing for real rows.
     */
    private ArrayList<String> descriptions = new ArrayList<>();
    public TheoryDatabaseHelper database;
    /**
     * Loads the banner and interstitial here; the item click listener reaches it to show the
     * interstitial.
     */
    AdManager adManager;
    /** True while a further page is being loaded */
    boolean loading = false;
    /** Number of rows in the grammar table */
    int totalCount = 0;
    /** Index up to which rows are loaded */
    int endIndex = 100;
    /** Number of rows loaded per page */
    int pageSize = 100;

    /** Attach a scroll listener to the grid view*/
    private void attachScrollListener() {
        this.recyclerView.addOnScrollListener(new GrammarScrollListener(this));
    }

    /** Back navigation button */
    public void BackPressed(View view) {
        // Closed first so no progress dialog is left over the screen being left or the list being
        // returned to.
        if (null != this.progressDialog && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        // A GONE list means the detail pane is open, so back returns to the list rather than
        // leaving the activity.
        if (this.recyclerView.getVisibility() == View.GONE) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.detailView.setVisibility(View.GONE);
        }
        else{
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }

    }

    /** Back navigation button for OS*/
    @Override
    public void onBackPressed() {
        // Same steps as BackPressed, which serves the on-screen back button; the two must change
        // together so both back paths behave alike.
        if (null != this.progressDialog && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        if (this.recyclerView.getVisibility() == View.GONE) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.detailView.setVisibility(View.GONE);
        }
        else{
            AppState.navigating = 0;
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Order matters: the views and adapter must exist before InitialLoadTask starts, since its
     * onPostExecute calls adapter.setData, and the scroll listener is added once the list has its
     * adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grammar);

        adManager = new AdManager(this);

        this.adManager.loadBanner((AdView) findViewById(R.id.adView));

        this.adManager.loadInterstitial(this.getApplicationContext());

        this.titleFont = Typeface.createFromAsset(this.getAssets(), "PT_Sans_Web_Regular.ttf");
        this.semiboldFont = Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
        this.regularFont = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
        this.lightFont = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");

        this.titleLabel = (TextView)findViewById(R.id.Title);
        this.titleLabel.setTypeface(this.titleFont);

        // Shown while the first page loads; InitialLoadTask.onPostExecute dismisses it.
        this.progressDialog = new ProgressDialog(this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        this.progressDialog.setMessage("Please Wait...");

        try
        {
            // show throws BadTokenException if the activity's window cannot take a dialog; loading
            // goes on without it, and the later isShowing checks then skip the dismiss.
            this.progressDialog.show();
        }
        catch (WindowManager.BadTokenException ignoredException) {

        }

        this.database = new TheoryDatabaseHelper(this.getApplicationContext(), getFilesDir().getAbsolutePath());
        // Called here, before either load task queries the helper.
        this.database.checkDatabase();

        this.recyclerView = (RecyclerView)this.findViewById(R.id.Grammar_Recycle);
        this.bodyText = (TextView)this.findViewById(R.id.Grammar_Text);
        this.bodyText.setTypeface(this.lightFont);
        // Lets a long body scroll inside the TextView itself.
        this.bodyText.setMovementMethod(new ScrollingMovementMethod());
        this.titleView = (TextView)this.findViewById(R.id.Grammar_Title);
        this.titleView.setTypeface(this.semiboldFont);
        this.detailView = this.findViewById(R.id.Grammar_View);

        // The screen opens on the list; the detail pane appears only after a tap.
        this.detailView.setVisibility(View.GONE);

        // The adapter keeps these exact lists, so the tasks can append to titles and descriptions
        // and then only notify it.
        this.adapter = new GrammarAdapter(this.titles, descriptions);
        recyclerView.setAdapter(this.adapter);

        // From HONEYCOMB on, execute runs tasks one at a time on a serial executor; the thread
        // pool lets this load run beside other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            new InitialLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        else
        {
            new InitialLoadTask().execute(new Void[0]);
        }

        this.attachScrollListener();


    }

    /**
     * Loads the next page below the rows already shown and appends it to the shared lists. It
     * shows a dialog and a loading row first, advances endIndex by pageSize capped at totalCount,
     * and reads rows from currentIndex up to endIndex out of a fresh query.
     */
    class LoadMoreTask extends AsyncTask<Void, Void, Void>
    {
        protected void onPreExecute()
        {
            // A new styled dialog for each page; it replaces the field so the back handlers can
            // dismiss it.
            progressDialog = new ProgressDialog(Grammar.this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait...");
            try
            {
                progressDialog.show();
            }
            catch(IllegalStateException | WindowManager.BadTokenException ignored)
            {
            }

            // A null title makes getItemViewType return TYPE_LOADING, so the adapter shows a
            // progress row at the end of the list.
            titles.add(null);
            adapter.notifyItemInserted(titles.size() - 1);
        }

        protected Void doInBackground(Void[] array)
        {
            try
            {
                // First row of this page, taken before endIndex moves.
                final int currentIndex = endIndex;
                // Drops the null loading row from onPreExecute before real rows are appended, on
                // the UI thread that reads the list.
                runOnUiThread(() -> {
                    titles.remove(titles.size() - 1);
                    adapter.notifyItemRemoved(titles.size());
                });
                // Example with totalCount 250 and pageSize 100: endIndex 100 becomes 200, so rows
                // 100 to 199 load; next time 200 becomes 300, capped to 250, loading rows 200 to
                // 249; after that endIndex stays 250 and the loop below adds nothing.
                if (endIndex < totalCount) {
                    endIndex += pageSize;
                    if (endIndex > totalCount) {
                        endIndex = totalCount;
                    }
                }else {
                    endIndex = totalCount;
                }

                try {
                    // Each page queries the whole table again and moves straight to the rows it
                    // needs.
                    Cursor grammars = database.queryGrammars();

                    if (grammars.getCount() > 0) {

                        // Refreshes totalCount from the query so the next page's cap follows the
                        // table's current size.
                        totalCount = grammars.getCount();

                        // Values are read here because the cursor is closed after the loop; each
                        // row is posted to the UI thread in order, after the removal posted above,
                        // so the lists only change on that thread.
                        for (int j = currentIndex; j < endIndex; ++j) {
                            grammars.moveToPosition(j);
                            String title = grammars.getString(1), description = grammars.getString(2);
                            runOnUiThread(() -> {
                                titles.add(title);
                                descriptions.add(description);
                                adapter.notifyItemInserted(titles.size() - 1);
                            });
                        }

                    }

                    if (!grammars.isClosed()) {
                        grammars.close();
                    }
                }
                catch (Exception ignored) {

                }

            }
            catch (Exception ignored)
            {

            }
            return null;
        }

        /**
         * AsyncTask delivers this on the main thread after the row posts queued in doInBackground,
         * so the new rows are already in the lists.
         */
        protected void onPostExecute(Void result)
        {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            try
            {
                adapter.notifyDataSetChanged();
                // Clearing the flag lets GrammarScrollListener start the next page on a later
                // scroll.
                loading = false;
            }
            catch (Exception ignored)
            {

            }
        }
    }

    /**
     * Reads the first page, rows 0 up to endIndex or up to the row count if that is smaller, and
     * adds it to the shared lists. It also sets totalCount, which LoadMoreTask uses to cap later
     * pages.
     */
    public class InitialLoadTask extends AsyncTask<Void, String, Void>
    {
        // Rows read in the background; onPostExecute adds them on the UI thread in one step, so
        // no layout sees a part of the first page.
        private final ArrayList<String> readTitles = new ArrayList<>(), readDescriptions = new ArrayList<>();

        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        protected Void doInBackground(Void[] array) {
            // try-with-resources closes the cursor even when reading throws.
            try (Cursor grammars = database.queryGrammars()) {
                if (grammars.getCount() > 0) {
                    totalCount = grammars.getCount();

                    for (int j = 0; j < endIndex && j < totalCount; j++) {
                        // moveToNext from the start position reaches row j on pass j; with fewer
                        // rows than endIndex, the loop stops at the last one.
                        grammars.moveToNext();
                        readTitles.add(grammars.getString(1));
                        readDescriptions.add(grammars.getString(2));
                    }
                }
            }
            catch (Exception e)
            {
                Log.v("Exception :", e.getMessage());
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            // Adds the page to the lists the adapter already holds; setData then hands over those
            // same lists and calls notifyDataSetChanged.
            titles.addAll(readTitles);
            descriptions.addAll(readDescriptions);
            adapter.setData(titles, descriptions);
            // Dismisses the dialog shown in onCreate.
            if(progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Binds the shared titles to rows of two kinds: a text row for each title and a progress row
     * for a null title. Descriptions are kept only for the click listener, which reads them at the
     * same position.
     */
    public class GrammarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private final int TYPE_ITEM = 0;
        private final int TYPE_LOADING = 1;
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> descriptions = new ArrayList<>();

        public GrammarAdapter(ArrayList<String> titles, ArrayList<String> descriptions)
        {
            this.items = titles;
            this.descriptions = descriptions;
        }

        /** Activity that owns this adapter */
        Grammar getGrammar()
        {
            return Grammar.this;
        }

        private void bindItemViewHolder(ItemViewHolder itemViewHolder, int position)
        {
            // Titles may carry HTML markup, which fromHtml turns into styled text for the row.
            Spanned styledText = Html.fromHtml(this.items.get(position));

            itemViewHolder.textView.setText(styledText);
        }

        /**
         * The loading row's layout carries its own progress bar, so nothing is bound.
         */
        private void bindLoadingViewHolder(LoadingViewHolder loadingViewHolder, int position)
        {
        }

        @Override
        public int getItemCount()
        {

            // A missing list counts as an empty one.
            if (this.items == null) {
                return 0;
            }
            return this.items.size();
        }

        /**
         * Replaces both lists and redraws every row; the activity passes its own lists here.
         */
        public void setData(ArrayList<String> data, ArrayList<String> descriptions)
        {
            this.items = data;
            this.descriptions = descriptions;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position)
        {
            return this.items.get(position) == null ? TYPE_LOADING:TYPE_ITEM;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Any type other than TYPE_ITEM gets the loading layout.
            if (viewType == this.TYPE_ITEM)
            {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grammar_grid_view, parent, false);
                return new GrammarAdapter.ItemViewHolder(layoutView);
            }
            else
            {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grammar_loading_verb, parent, false);
                return new GrammarAdapter.LoadingViewHolder(layoutView);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder's class, chosen by onCreateViewHolder from the view type, decides how it
            // is bound.
            if (holder instanceof GrammarAdapter.ItemViewHolder) {
                this.bindItemViewHolder((GrammarAdapter.ItemViewHolder) holder, position);
            } else if (holder instanceof GrammarAdapter.LoadingViewHolder) {
                this.bindLoadingViewHolder((GrammarAdapter.LoadingViewHolder) holder, position);
            }
        }

        private class LoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            public LoadingViewHolder(View itemView) {
                super(itemView);
                progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
            }
        }


        /**
         * Clicks on the row text go to GrammarItemClickListener, which reads this holder's current
         * position; this holder's own onClick does nothing.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            TextView textView;
            public ItemViewHolder(View itemView)
            {
                super(itemView);
                this.textView = (TextView)itemView.findViewById(R.id.Grammar_1);
                this.textView.setOnClickListener(new GrammarItemClickListener(this, GrammarAdapter.this));
            }

            public void onClick(View v)
            {

            }
        }
    }

}
