/*
 * Shows database slang entries (title, definition, example) in a RecyclerView and loads them in
 * pages. onCreate opens the database helper and binds an adapter over the activity's own three
 * parallel lists. It then starts InitialLoadTask for the first loadLimit rows and attaches
 * SlangScrollListener. When the last row is reached, LoadMoreTask shows a null-title loading row,
 * raises loadLimit by pageSize up to totalCount, and appends the new rows on the UI thread. The
 * loading flag is set by the scroll listener and cleared when LoadMoreTask finishes, so no new
 * page load is started while one is in progress.
 */
package com.evreria.Slang;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import common.ads.helper.AdManager;
import common.ads.helper.AppState;
import app.database.TheoryDatabaseHelper;

import com.evreria.ieltslearning.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Slang extends AppCompatActivity
{
	private AdManager adManager;
	private SlangAdapter adapter;
	private ProgressDialog progressDialog;

	private Typeface titleTypeface, semiboldTypeface, regularTypeface, lightTypeface;
	public TheoryDatabaseHelper dbHelper;

	public RecyclerView recyclerView;
	TextView titleView;

	/**
	 * True while a LoadMoreTask is in progress; read and set by SlangScrollListener.
	 */
	boolean loading = false;
	/**
	 * Row count of the slang query, set by each load task.
	 */
	int totalCount = 0;

	/**
	 * Number of rows requested so far; the next page starts at this index.
	 */
	int loadLimit = 100;
	int pageSize = 100;

	/**
	 * Package-visible so the scroll listener can compare the last visible position with its size.
	 */
	ArrayList<String> titles = new ArrayList<String>();
	private ArrayList<String> definitions = new ArrayList<String>(),
			examples = new ArrayList<String>();

	private void attachScrollListener() {
		recyclerView.addOnScrollListener(new SlangScrollListener(this));
	}

	/**
	 * Uses two view types: a row whose title is null is drawn as a loading row, and every other
	 * row as a slang entry.
	 */
	public class SlangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private class SlangViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

			TextView titleView, definitionLabel, definitionView, exampleLabel, exampleView;

			public SlangViewHolder(View itemView) {
				super(itemView);

				titleView = (TextView) itemView.findViewById(R.id.Title_Slang);
				definitionLabel = (TextView) itemView.findViewById(R.id.Defin_Slang_Set);
				definitionView = (TextView) itemView.findViewById(R.id.Defin_Slang);
				exampleLabel = (TextView) itemView.findViewById(R.id.Example_Slang_Set);
				exampleView = (TextView) itemView.findViewById(R.id.Example_Slang);

				// Typefaces are created from assets for each new holder.
				titleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf"));
				definitionLabel.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
				definitionView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf"));
				exampleLabel.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf"));
				exampleView.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf"));
			}

			@Override
			public void onClick(View v) {}
		}

		private class LoadingViewHolder extends RecyclerView.ViewHolder {

			ProgressBar progressBar;

			public LoadingViewHolder(View itemView) {
				super(itemView);
				progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
			}
		}

		private final int viewTypeSlang = 0, viewTypeLoading = 1;
		private ArrayList<String> titles, definitions, examples;

		/**
		 * The empty lists made first are at once replaced by the arguments. The adapter therefore
		 * holds the activity's own lists, and changes to them appear after a notify call.
		 */
		public SlangAdapter(ArrayList<String> Title, ArrayList<String> Definition, ArrayList<String> example){
			this.titles = new ArrayList<>();
			this.definitions = new ArrayList<>();
			this.examples = new ArrayList<>();
			
			this.titles = Title;
			this.definitions = Definition;
			this.examples = example;
		}

		@Override
		public int getItemCount() {
			// A null title list counts as zero rows.
			return (titles == null) ? 0 : titles.size();
		}

		/**
		 * Swaps in new lists and redraws every row.
		 */
		public void setData(ArrayList<String> Title, ArrayList<String> Definition, ArrayList<String> example){
			this.titles = Title;
			this.definitions = Definition;
			this.examples = example;
			notifyDataSetChanged();
		}

		@Override
		public int getItemViewType( final int position ) {
			// A null title marks the placeholder that LoadMoreTask adds while a page loads.
			return (titles.get(position) == null) ? viewTypeLoading : viewTypeSlang;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if(viewType == viewTypeSlang){
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slang_grid_view, parent, false);
				return new SlangViewHolder(view);
			}else{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slang_loading_verb, parent, false);
				return new LoadingViewHolder(view);
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof SlangAdapter.SlangViewHolder) {
				bindSlangItem((SlangAdapter.SlangViewHolder)holder, position);
			}else if (holder instanceof SlangAdapter.LoadingViewHolder) {
				bindLoadingItem((SlangAdapter.LoadingViewHolder)holder, position);
			}
		}

		private void bindSlangItem(SlangAdapter.SlangViewHolder holder, int position) {
			// Stored strings are parsed as HTML before display.
			holder.titleView.setText(Html.fromHtml(titles.get(position)));

			holder.definitionView.setText(Html.fromHtml(definitions.get(position)));

			holder.exampleView.setText(Html.fromHtml(examples.get(position)));

		}

		private void bindLoadingItem(SlangAdapter.LoadingViewHolder holder, int position) {

		}
	}

	public class InitialLoadTask extends AsyncTask<Void, String, Void> {
		// Rows read in the background; onPostExecute adds them on the UI thread in one step, so
		// no layout sees a part of the first page.
		private final ArrayList<String> readTitles = new ArrayList<>(), readDefinitions = new ArrayList<>(), readExamples = new ArrayList<>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void...voids) {

			// Reads columns 1 to 3 as title, definition and example; column 0 is not read. The
			// cursor is closed by try-with-resources.
			try (Cursor allSlang = dbHelper.querySlang()) {
				if (allSlang.getCount() > 0) {

					totalCount = allSlang.getCount();
					int i = 0;
					// Reads the first loadLimit rows, or all rows when there are fewer.
					while (i < loadLimit && i < totalCount) {
						allSlang.moveToNext();
						readTitles.add(allSlang.getString(1));
						readDefinitions.add(allSlang.getString(2));
						readExamples.add(allSlang.getString(3));
						++i;

					}
				}
			} catch (Exception e) {
				Log.v("Exception :", e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			titles.addAll(readTitles);
			definitions.addAll(readDefinitions);
			examples.addAll(readExamples);
			adapter.setData(titles,definitions,examples);
			// Closes the dialog shown in onCreate once the first page is in the lists.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Runs the same steps as onBackPressed but takes a View, so it can serve as a click handler.
	 */
	public void BackPressed(View vw) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Resets the shared navigation state to 0 before the activity finishes.
		AppState.navigating = 0;
		finish();
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() { // 点击返回按钮的过程
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		AppState.navigating = 0;
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_slang);
		adManager = new AdManager(this);
		adManager.loadBanner((AdView)findViewById(R.id.adView));

		titleTypeface = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
		semiboldTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
		regularTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
		lightTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");

		titleView = (TextView) findViewById(R.id.Title);
		titleView.setTypeface(titleTypeface);

		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please Wait...");
		// show can throw BadTokenException when the window cannot host the dialog; it is caught so
		// the screen still loads.
		try {
			progressDialog.show();
		}catch (WindowManager.BadTokenException ex) {}

		dbHelper = new TheoryDatabaseHelper(Slang.this.getApplicationContext(), Slang.this.getFilesDir().getAbsolutePath());

		// The database is checked before any task queries it.
		dbHelper.checkDatabase();

		recyclerView = (RecyclerView) findViewById(R.id.Slang_Recycle);

		// The adapter receives the activity's lists, which the load tasks later fill.
		adapter = new SlangAdapter(titles, definitions, examples);

		recyclerView.setAdapter(adapter);

		// On API level HONEYCOMB and later, the thread-pool executor lets this task run alongside
		// other AsyncTasks instead of queuing behind them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new InitialLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			new InitialLoadTask().execute();

		// The scroll listener is attached only after the adapter and the first load have been set
		// up.
		attachScrollListener();
	}

	/**
	 * Loads the next page. Its steps are split between the UI thread (dialog, placeholder, list
	 * changes) and a background thread (cursor reads).
	 */
	class LoadMoreTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// A new dialog replaces the field, so the back handlers dismiss this one.
			progressDialog = new ProgressDialog(Slang.this,R.style.MyAlertDialogStyle);
			progressDialog.setMessage("Please Wait...");
			try {
				progressDialog.show();
			}catch (IllegalStateException | WindowManager.BadTokenException ex) {}
			// A null title adds a loading row at the end of the list.
			titles.add(null);
			adapter.notifyItemInserted(titles.size() - 1);
		}

		@Override
		protected Void doInBackground(Void... params) {

			// start is the old limit, the index of the first row not yet shown.
			int start = loadLimit;

			// The placeholder is taken off before real rows are appended, so it never sits among
			// them, on the UI thread that reads the list.
			runOnUiThread(() -> {
				titles.remove(titles.size() - 1);
				adapter.notifyItemRemoved(titles.size());
			});

			// Example with totalCount 250: 100 becomes 200, then 300, which is capped to 250.
			// After that the else branch keeps it at 250, so start equals loadLimit and no rows
			// are added.
			if (loadLimit < totalCount) {
				loadLimit = loadLimit + pageSize;
				if(loadLimit > totalCount){
					loadLimit = totalCount;
				}
			}
			else{
				loadLimit = totalCount;
			}

			// The whole table is queried again, and only rows start to loadLimit-1 are used.
			Cursor allSlang = dbHelper.querySlang();
			if (allSlang.getCount() > 0) {

				totalCount = allSlang.getCount();
				for(int i = start ; i<loadLimit; i++) {
					// Because start is subtracted and then added back, this moves to row i.
					allSlang.moveToPosition(i - start + start);
					// Values are copied into locals so the lambda below can capture them.
					String title = allSlang.getString(1), definition = allSlang.getString(2), example = allSlang.getString(3);
					// Each row is posted to the UI thread separately, because only that thread
					// changes the lists the adapter reads.
					runOnUiThread(() -> {
						titles.add(title);
						definitions.add(definition);
						examples.add(example);
						adapter.notifyItemInserted(titles.size() - 1);
					});
				}
			}

			if(!allSlang.isClosed()){
				allSlang.close();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Redraws everything, then clears loading so the scroll listener can start another
			// page.
			adapter.notifyDataSetChanged();
			loading = false;
		}
	}
}
