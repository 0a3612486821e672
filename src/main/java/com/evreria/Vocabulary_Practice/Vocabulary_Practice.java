/*
 * Lists vocabulary practice topics read from the vocabulary.json asset. onCreate sets up ads,
 * fonts and a progress dialog, and binds an adapter to the still-empty names list. It then starts
 * LoadVocabularyTask, which parses the JSON off the main thread into two parallel lists.
 * onPostExecute hands the new names list to the adapter and dismisses the dialog. Taps on a row's
 * title or answer icon go to PracticeClickListener or AnswerClickListener, which read items at the
 * row's adapter position, so names and items must stay index-aligned.
 */
package com.evreria.Vocabulary_Practice;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import common.ads.helper.AdManager;
import common.ads.helper.AppState;

import com.evreria.ieltslearning.R;
import com.google.android.gms.ads.AdView;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Vocabulary_Practice extends AppCompatActivity {
    TextView title;
    RecyclerView recyclerView;
    Vocabulary_Practice.VocabularyAdapter adapter;
    ProgressDialog progressDialog;
    Context context;
    /**
     * These are parallel lists. names[i] is the text shown in row i, and items[i] is the asset
     * file that row opens. Each load replaces both with new list objects.
     */
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> items = new ArrayList<String>();

    private Typeface ptSansTypeface;
    private Typeface semiboldTypeface;
    private Typeface regularTypeface;
    private Typeface lightTypeface;

    /**
     * This is shared with the click listeners, which call showInterstitial on it.
     */
    AdManager adManager;

    /**
     * Reads a whole asset into a String, sizing the buffer from available(). The bytes are decoded
     * with the platform default charset.
     */
    public static String readAsset(String filePath, Context context) throws IOException {
        InputStream is = context.getAssets().open(filePath);

        int length = is.available();

        byte[] data = new byte[length];
        // readFully blocks until all length bytes are read, and throws EOFException if the stream
        // ends first.
        new DataInputStream(is).readFully(data);
        is.close();

        return new String(data);
    }

    /**
     * Does the same as onBackPressed for callers that pass a View. It dismisses a showing dialog
     * so it does not outlive the activity, and clears AppState.navigating before finishing.
     */
    public void BackPressed(View view) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

        }
        AppState.navigating = 0;
        finish();
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppState.navigating = 0;
        finish();
        super.onBackPressed();
    }

    public class LoadVocabularyTask extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // New lists are created rather than cleared, so the adapter keeps the empty list
                // from onCreate until onPostExecute passes it this one.
                names = new ArrayList<String>();
                items = new ArrayList<String>();
                JSONArray jsonArray = new JSONArray(readAsset("vocabulary.json", getApplicationContext()));

                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String name = jsonObject.getString("name");
                    String item = jsonObject.getString("items");
                    names.add(name);
                    items.add(item);
                }

            } catch (Exception e) {
                // If reading or parsing fails, the lists keep whatever entries were added before
                // the error, and execution still reaches onPostExecute.
                Log.v("Exception :", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // This runs on the main thread. It swaps the adapter's list reference and refreshes
            // every row.
            adapter.updateItems(names);

            // The dialog may not be showing if show() threw BadTokenException or a back press
            // already dismissed it.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary);

        // Load ads into Banner Ads
        adManager = new AdManager(this);
        adManager.loadBanner((AdView) findViewById(R.id.adView));

        adManager.loadInterstitial(getApplicationContext());
        //Initiate Assets
        ptSansTypeface = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
        semiboldTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");

        context = this;
        // Resetting the gate here lets practice rows open a viewer again.
        AppState.webviewOpen = 0;

        title = (TextView) findViewById(R.id.Title);
        title.setTypeface(ptSansTypeface);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");

        // The adapter starts with the empty names list, and LoadVocabularyTask later replaces it
        // through updateItems.
        adapter = new Vocabulary_Practice.VocabularyAdapter(this.getApplicationContext(), names);
        recyclerView.setAdapter(adapter);

        // On API 11 and up, the task runs on the thread pool executor rather than the serial
        // default. Older versions use execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // BadTokenException is swallowed so that a dialog which cannot attach does not
                // stop the load from starting.
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            new LoadVocabularyTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            try {
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            new LoadVocabularyTask().execute();
        }

    }

    public class VocabularyAdapter extends RecyclerView.Adapter<Vocabulary_Practice.VocabularyAdapter.ItemViewHolder> {
        ArrayList<String> names = new ArrayList<String>();
        Context context;
        // Owning activity, used by the row click listeners
        final Vocabulary_Practice practice = Vocabulary_Practice.this;

        public VocabularyAdapter(Context context, ArrayList<String> names) {
            this.context = context;
            this.names = names;
        }

        @Override
        public Vocabulary_Practice.VocabularyAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent,
                    false);
            return new Vocabulary_Practice.VocabularyAdapter.ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Vocabulary_Practice.VocabularyAdapter.ItemViewHolder holder, int position) {
            holder.titleView.setText(this.names.get(position));
        }


        @Override
        public int getItemCount() {
            return this.names.size();
        }

        /**
         * Stores the given list by reference without copying it.
         */
        public void updateItems(ArrayList<String> names) {
            this.names = names;
            notifyDataSetChanged();
        }


        /**
         * Wires both click listeners when the holder is created. The listeners read
         * getAdapterPosition at click time, so a recycled holder opens the row it currently shows.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView titleView;
            ImageView answerIcon;

            public ItemViewHolder(View itemView) {
                super(itemView);

                this.titleView = (TextView) itemView.findViewById(R.id.img1);
                this.answerIcon = (ImageView) itemView.findViewById(R.id.Ans);

                // regularTypeface is set in onCreate before the adapter exists, so it is ready
                // when holders are built.
                this.titleView.setTypeface(regularTypeface);

                this.titleView.setOnClickListener(
                        new PracticeClickListener(this, Vocabulary_Practice.VocabularyAdapter.this)
                );

                this.answerIcon.setOnClickListener(
                        new AnswerClickListener(this, Vocabulary_Practice.VocabularyAdapter.this)
                );
            }

            @Override
            public void onClick(View view) {
            }
        }
    }

}
