/*
 * Shows stories from a local database as a list of titles and, on a tap, one story's title and
 * HTML body in place of the list. LoadInitialTask reads the first page of up to pageSize rows.
 * After that, InfiniteScrollListener starts LoadMoreTask whenever the last loaded row is visible,
 * and each run adds up to pageSize more rows until totalCount is reached. The activity's titles
 * and bodies lists are shared by reference with StoriesAdapter and must stay in the same order,
 * since StoryClickListener reads both at one position.
 */
package com.evreria.Stories;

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

public class Stories extends AppCompatActivity {
	public RecyclerView recyclerView;
	RelativeLayout storyView;
	TextView storyTextView,storyTitleView;
	private ProgressDialog progressDialog;
	boolean loadingMore= false;
	/**
	 * loadLimit is the number of rows meant to be loaded so far; it starts at one page, grows by
	 * pageSize and is capped at totalCount, the row count of the last query.
	 */
	int pageSize = 100, totalCount = 0, loadLimit = pageSize;
	ArrayList<String> titles = new ArrayList<String>();
	private ArrayList<String> bodies = new ArrayList<>();
	private StoriesAdapter adapter;
	AdManager adHelper;
	TextView titleView;
	public TheoryDatabaseHelper database;
	private Typeface ptSansTypeface;
	private Typeface semiboldTypeface;
	private Typeface regularTypeface;
	private Typeface lightTypeface;
	
	private void attachScrollListener() {
		this.recyclerView.addOnScrollListener(new InfiniteScrollListener(this));
	}
	public void BackPressed(View view){
		if (progressDialog != null){
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
		// The list is GONE only while a story is shown, so back there returns to the list instead
		// of leaving the screen.
		if (recyclerView.getVisibility() == View.GONE){
			recyclerView.setVisibility(View.VISIBLE);
			storyView.setVisibility(View.GONE);
		}
		else{
			AppState.navigating=0;
			this.finish();
			super.onBackPressed();
		}
	}
	@Override
	public void onBackPressed() {
		if (progressDialog != null){
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
		if (recyclerView.getVisibility() == View.GONE){
			recyclerView.setVisibility(View.VISIBLE);
			storyView.setVisibility(View.GONE);
		}
		else{
			AppState.navigating=0;
			this.finish();
			super.onBackPressed();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stories);
		adHelper = new AdManager(this);
		adHelper.loadBanner((AdView) findViewById(R.id.adView));
		adHelper.loadInterstitial(this.getApplicationContext());
		this.ptSansTypeface=Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
		this.semiboldTypeface=Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
		this.regularTypeface=Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
		this.lightTypeface=Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");
		this.titleView =(TextView) findViewById(R.id.Title);
		titleView.setTypeface(ptSansTypeface);
		progressDialog = new ProgressDialog(Stories.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please Wait...");
		try{
		progressDialog.show();}
		catch(WindowManager.BadTokenException e){}
		// The database must be checked or created before any query.
		this.database = new TheoryDatabaseHelper(getApplicationContext(),getFilesDir().getAbsolutePath());
		this.database.checkDatabase();
		recyclerView = (RecyclerView) findViewById(R.id.Stories_Recycle);
		storyTextView = (TextView) findViewById(R.id.Stories_Text);
		storyTextView.setTypeface(lightTypeface);
		storyTextView.setMovementMethod(new ScrollingMovementMethod());
		storyTitleView = (TextView) findViewById(R.id.Stories_Title);
		storyTitleView.setTypeface(semiboldTypeface);
		storyView = (RelativeLayout) findViewById(R.id.Stories_View);
		// The story view starts hidden so the title list is shown first.
		storyView.setVisibility(View.GONE);
		adapter = new StoriesAdapter(titles,bodies);
		recyclerView.setAdapter(adapter);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			new LoadInitialTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new LoadInitialTask().execute();
		}
		attachScrollListener();
	}

	/**
	 * Loads the next page. onPreExecute adds a null row shown as a loading row. doInBackground
	 * removes it and posts each new row to the UI thread. onPostExecute closes the dialog and
	 * clears loadingMore.
	 */
	class LoadMoreTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// A new dialog replaces the field, so later dismiss calls act on this one.
			Stories.this.progressDialog = new ProgressDialog(Stories.this, R.style.MyAlertDialogStyle);
			Stories.this.progressDialog.setMessage("Please Wait...");
			try{
				Stories.this.progressDialog.show();}
			catch(IllegalStateException | WindowManager.BadTokenException e){}
			// A null entry in titles marks the loading row; getItemViewType maps it to
			// viewTypeLoading.
			Stories.this.titles.add(null);
			Stories.this.adapter.notifyItemInserted(Stories.this.titles.size() - 1);
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// start is where this page begins, read before loadLimit grows.
				int start = loadLimit;
				// The loading row goes, and the rows come, on the UI thread that reads the list.
				runOnUiThread(() -> {
					Stories.this.titles.remove(Stories.this.titles.size() - 1);
					Stories.this.adapter.notifyItemRemoved(Stories.this.titles.size());
				});

				// With totalCount 250 and pageSize 100, loadLimit goes from 100 to 200, then from
				// 200 to 300, which is capped to 250; after that it stays at totalCount and the
				// loop adds nothing.
				if(loadLimit < totalCount) {
					loadLimit = loadLimit + pageSize;
					if(loadLimit > totalCount) {
						loadLimit = totalCount;
					}
				}else {
					loadLimit = totalCount;
				}
				// The query runs again for every page and totalCount is refreshed from it; rows
				// are reached by absolute position through moveToPosition.
				Cursor result = Stories.this.database.queryStories();
				if (result.getCount() > 0) {
					totalCount = result.getCount();
					for(int i=start; i < loadLimit; i++) {
						result.moveToPosition(i);
						// Column 1 is the title and column 2 the body, as in LoadInitialTask.
						String title = result.getString(1), body = result.getString(2);
						// title and body are fresh locals on each pass, so each posted runnable
						// adds its own row and both lists grow together.
						runOnUiThread(() -> {
							titles.add(title);
							bodies.add(body);
							adapter.notifyItemInserted(titles.size() - 1);
						});
					}
				}
				if(!result.isClosed()) {
					result.close();
				}
			} catch (Exception e) {
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			if (Stories.this.progressDialog.isShowing()){
				Stories.this.progressDialog.dismiss();
			}
			try {
				adapter.notifyDataSetChanged();
				Stories.this.loadingMore = false;
			}
			catch (Exception e){}
		}
	}
	public class LoadInitialTask extends AsyncTask<Void,String,Void>{
		// Rows read in the background; onPostExecute adds them on the UI thread in one step, so
		// no layout sees a part of the first page.
		private final ArrayList<String> readTitles = new ArrayList<>(), readBodies = new ArrayList<>();
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		} 
		@Override
		protected Void doInBackground(Void... voids) {
			// try-with-resources closes the cursor even when reading throws.
			try (Cursor result = database.queryStories()) {
				if (result.getCount() > 0) {
					totalCount = result.getCount();
					// Reads the first loadLimit rows in order, or all rows when there are fewer.
					for(int i=0; i < loadLimit && i < totalCount; i=i+1) {
						// moveToNext starts from before the first row, so the loop walks rows 0,
						// 1, 2 in order.
						result.moveToNext();
						readTitles.add(result.getString(1));
						readBodies.add(result.getString(2));
					}
				}
			} catch (Exception e) {
				Log.v("Exception :", e.getMessage());
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			try {
				// Adds to the shared lists rather than replacing them, so the adapter, the scroll
				// listener and StoryClickListener keep seeing the same objects.
				titles.addAll(readTitles);
				bodies.addAll(readBodies);
				// setData receives the same list references and redraws every row at once.
				adapter.setData(titles, bodies);
				if (progressDialog.isShowing()){
					progressDialog.dismiss();
				}
			} catch (Exception e) {}
			super.onPostExecute(result);
		}
		
	}
	/**
	 * Has two row kinds: a title row for each non-null entry and a loading row for a null one.
	 */
	public class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
		private final int viewTypeItem = 0;
		private final int viewTypeLoading = 1;
		ArrayList<String> titles = new ArrayList<String>();
		ArrayList<String> bodies = new ArrayList<String>();
		public StoriesAdapter(ArrayList<String> titles, ArrayList<String> bodies) 
		{
			this.titles = titles;
			this.bodies = bodies;
		}
		@Override
		public int getItemViewType(int position) {
			return this.titles.get(position) == null ? viewTypeLoading : viewTypeItem;
		}

		@Override
		public RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder  viewHolder = null;
			View itemView;
			if (viewType == viewTypeItem) {
				itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.stories_grid_view, parent, false);
				viewHolder = new StoryViewHolder(itemView);
			} else {
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stories_loading_verb, parent, false);
				viewHolder = new LoadingViewHolder(itemView);
			}
			return viewHolder;
		}
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof StoryViewHolder) {
				bindStory((StoryViewHolder) holder, position);
			} else if (holder instanceof Stories.StoriesAdapter.LoadingViewHolder) {
				bindLoading((Stories.StoriesAdapter.LoadingViewHolder) holder, position);
			}
		}
		private void bindLoading(Stories.StoriesAdapter.LoadingViewHolder holder, int position) {
		}
		/**
		 * Only the title is bound here; StoryClickListener reads the body when the row is tapped.
		 */
		private void bindStory(StoriesAdapter.StoryViewHolder holder, int position){
			String title = this.titles.get(position);
			holder.titleView.setText(title);
		}
		@Override
		public int getItemCount() {
			// A null list counts as zero rows.
			return this.titles == null ? 0 : this.titles.size();
		}
		public void setData(ArrayList<String> titles, ArrayList<String> bodies) {
			this.titles = titles;
			this.bodies = bodies;
			notifyDataSetChanged();
		}
		class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			TextView titleView;
			public StoryViewHolder(View view) {
				super(view);
				titleView = (TextView)view.findViewById(R.id.Stories_1);
				// The listener gets this holder so it can read the row's position when the tap
				// happens.
				titleView.setOnClickListener(new StoryClickListener(this,StoriesAdapter.this,Stories.this));
			}
			@Override
			public void onClick(View view) {
			}
		}
		private class LoadingViewHolder extends RecyclerView.ViewHolder {
			ProgressBar progressBar;
			public LoadingViewHolder(View view) {
				super(view);
				progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
			}
		}

	}
}
