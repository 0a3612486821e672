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

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists listening items. Tapping one hides the list and shows its title and HTML content in
 * detailLayout; back returns to the list before leaving the screen.
 */
public class Listening extends AppCompatActivity {

    boolean isLoading = false;
    int totalCount = 0;
    int loadLimit = 100;
    int pageSize = 100;
    ArrayList<String> baseForms = new ArrayList<String>();
    private ArrayList<String> pastForms = new ArrayList<String>();
    private ArrayList<String> participles = new ArrayList<String>();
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
     * Same steps as onBackPressed. The View parameter matches the signature of an onClick handler
     * declared in a layout.
     */
    public void BackPressed(View v) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A hidden list means the detail view is open, so back only returns to the list. The
        // activity finishes only when back is pressed from the list.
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

    private ProgressDialog progressDialog;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listening);

        progressDialog = new ProgressDialog(this, 5);
        progressDialog.setMessage("Please Wait...");

        // show() can throw BadTokenException if the window is not ready. It is ignored so the
        // screen opens without the dialog.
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
        // Lets long content scroll inside the TextView itself.
        this.contentView.setMovementMethod(new ScrollingMovementMethod());
        this.titleView = this.findViewById(R.id.Listening_Title);
        this.detailLayout = findViewById(R.id.Listening_View);
        // The screen starts on the list, with the detail view hidden.
        this.detailLayout.setVisibility(View.GONE);

        // The adapter shares the list objects the load tasks fill, so appended rows show after
        // notifyDataSetChanged.
        this.adapter = new ListeningAdapter(this.baseForms, this.pastForms, this.participles);
        this.recyclerView.setAdapter(this.adapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new InitialLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            new InitialLoadTask().execute(new Void[0]);
        }

        this.attachScrollListener();
    }

    /**
     * Only the first list's entry is shown as row text. The second list holds the HTML shown when
     * a row is tapped.
     */
    public class ListeningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int wordViewType = 0;
        private final int loadingViewType = 1;
        ArrayList<String> baseForms = new ArrayList<String>();
        ArrayList<String> pastForms = new ArrayList<String>();
        private ArrayList<String> participles = new ArrayList<String>();
        // gives the click listener access to the activity's views
        final Listening owner = Listening.this;

        public ListeningAdapter(final ArrayList<String> baseForms, final ArrayList<String> pastForms, final ArrayList<String> participles) {
            this.baseForms = baseForms;
            this.pastForms = pastForms;
            this.participles = participles;
        }

        @Override
        public int getItemCount() {
            return (this.baseForms == null) ? 0 : this.baseForms.size();
        }

        public void updateData(final ArrayList<String> baseForms, final ArrayList<String> pastForms, final ArrayList<String> participles) {
            this.baseForms = baseForms;
            this.pastForms = pastForms;
            this.participles = participles;
            this.notifyDataSetChanged();
        }

        // a null entry is shown as the loading row
        @Override
        public int getItemViewType(final int position) {
            return (this.baseForms.get(position) == null) ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            if (viewType == 0) {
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

        private void bindWordViewHolder(final WordViewHolder holder, final int position) {
            String baseForm = this.baseForms.get(position);
            holder.baseText.setText(baseForm);
        }

        private void bindLoadingViewHolder(final LoadingViewHolder holder, final int position) {

        }

        class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView baseText;

            public WordViewHolder(final View view) {
                super(view);
                this.baseText = view.findViewById(R.id.Listening_1);
                // Each holder gets one listener, created with the holder rather than on every
                // bind.
                this.baseText.setOnClickListener(new WordClickListener(this, ListeningAdapter.this));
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
     * Reads the first loadLimit rows of the listening query into the activity's lists, taking
     * columns 1, 2 and 3. Any exception is logged and the task still reaches onPostExecute.
     */
    public class InitialLoadTask extends AsyncTask<Void, String, Void> {
        // Rows read in the background; onPostExecute adds them on the UI thread in one step, so
        // no layout sees a part of the first page.
        private final ArrayList<String> readBase = new ArrayList<>(), readPast = new ArrayList<>(), readParticiple = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            try (Cursor query = database.queryListening()) {

                if (query.getCount() > 0) {
                    // Stays 0 if the query returns no rows.
                    totalCount = query.getCount();

                    for (double i = 0; i < loadLimit && i < totalCount; i++) {
                        query.moveToNext();
                        readBase.add(query.getString(1));
                        readPast.add(query.getString(2));
                        readParticiple.add(query.getString(3));
                    }
                }
            } catch (Exception e) {
                Log.v("Exception :", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            baseForms.addAll(readBase);
            pastForms.addAll(readPast);
            participles.addAll(readParticiple);
            adapter.updateData(baseForms, pastForms, participles);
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
     * Loads the next page. onPreExecute appends a null placeholder before this runs, and
     * doInBackground removes it first.
     */
    class LoadMoreTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voidList) {
            int lastPosition = loadLimit;
            // Removes the placeholder from onPreExecute, which must still be the last entry, on
            // the UI thread that reads the list.
            runOnUiThread(() -> {
                baseForms.remove(baseForms.size() - 1);
                int scrollPosition = baseForms.size();
                adapter.notifyItemRemoved(scrollPosition);
            });

            // Example with totalCount 250 and pageSize 100: loadLimit goes 100 → 200 → 250, since
            // 300 is clamped, and then stays at 250.
            if (loadLimit < totalCount) {
                loadLimit += pageSize;

                if (loadLimit > totalCount) {
                    loadLimit = totalCount;
                }

            } else {
                loadLimit = totalCount;
            }

            Cursor query = database.queryListening();

            if (query.getCount() > 0) {
                totalCount = query.getCount();

                // Appends rows lastPosition to loadLimit - 1; the moveToPosition target equals i.
                for (int i = lastPosition; i < loadLimit; i++) {
                    query.moveToPosition(lastPosition + (i - lastPosition));
                    String base = query.getString(1), past = query.getString(2), participle = query.getString(3);
                    runOnUiThread(() -> {
                        baseForms.add(base);
                        pastForms.add(past);
                        participles.add(participle);
                        adapter.notifyItemInserted(baseForms.size() - 1);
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
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            adapter.notifyDataSetChanged();
            // Cleared only after the new rows are shown, so the next scroll to the end can load
            // another page.
            isLoading = false;
        }

        @Override
        protected void onPreExecute() {
            // Stored in progressDialog so onPostExecute and back handling dismiss this dialog.
            progressDialog = new ProgressDialog(Listening.this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait...");

            try {
                progressDialog.show();
            }
            catch (IllegalStateException | WindowManager.BadTokenException e) {

            }

            // Added on the main thread before doInBackground, which expects it to be the last
            // entry.
            baseForms.add(null);
            adapter.notifyItemInserted(baseForms.size() - 1);
        }
    }
}
