/*
 * Lists speaking topics read from the speaking.json asset and opens the chosen one in a web page
 * screen. onCreate sets up fonts, ads, a progress dialog and an empty SpeakingAdapter, then starts
 * LoadSpeakingTask. That task parses the JSON in the background into the parallel names and items
 * lists and hands names to the adapter on the UI thread. Each row click goes to
 * SpeakingRowClickListener, which reads the activity's items list at the row position, so names
 * and items must stay index-aligned.
 */
package com.evreria.Speaking;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class Speaking extends AppCompatActivity {

	RecyclerView recyclerView;
	ProgressDialog progressDialog;
	SpeakingAdapter adapter;
	/**
	 * names holds the row titles and items the path under the speaking asset folder for the same
	 * index; LoadSpeakingTask replaces both lists with new ones instead of clearing them.
	 */
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> items = new ArrayList<String>();
	TextView titleView;
	Context context;
	AdManager adHelper;
	private Typeface ptSansTypeface;
	private Typeface semiboldTypeface;
	private Typeface regularTypeface;
	private Typeface lightTypeface;
	
	/**
	 * Reads the whole asset, sized by available(), and decodes it with the platform
	 * default charset.
	 */
	public static String readAsset(String file_path, Context context) throws IOException {
		InputStream is = context.getAssets().open(file_path);
		int size = is.available();
		byte[] buffer = new byte[size];
		new DataInputStream(is).readFully(buffer);
		is.close();
		return new String(buffer);
	}
	/**
	 * Does the same as onBackPressed for a view click: it dismisses the dialog if it is still up,
	 * clears AppState.navigating, then finishes.
	 */
	public void BackPressed(View view){
		if (progressDialog != null){
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
		AppState.navigating=0;
		this.finish();
		super.onBackPressed();
	}
	@Override
	public void onBackPressed() {
		// Dismissing first keeps the dialog from outliving the finishing activity's window.
		if (progressDialog != null){
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
		AppState.navigating=0;
		this.finish();
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speaking);
		adHelper = new AdManager(this);
		adHelper.loadBanner((AdView) findViewById(R.id.adView));
		adHelper.loadInterstitial(this.getApplicationContext());
		this.ptSansTypeface=Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
		this.semiboldTypeface=Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
		this.regularTypeface=Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
		this.lightTypeface=Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");
		titleView =(TextView) findViewById(R.id.Title);
		titleView.setTypeface(ptSansTypeface);
		this.context=this;
		// Clears the flag that SpeakingRowClickListener checks, so a row tap can open a page again
		// after returning here.
		AppState.webviewOpen = 0;
		recyclerView = (RecyclerView) findViewById(R.id.Speaking_Recycle);		
		progressDialog = new ProgressDialog(Speaking.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please Wait...");
		// The adapter starts with the empty names list; LoadSpeakingTask later passes in its own
		// list through setItems.
		adapter = new SpeakingAdapter(getApplicationContext(),names);
		recyclerView.setAdapter(adapter);		
		// From Honeycomb on, execute() runs tasks one at a time, so the thread pool executor lets
		// this load run beside other tasks; apart from that, both branches do the same.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// show() throws BadTokenException when the window cannot take a dialog; the error is
			// ignored and the load still starts.
			try{
				progressDialog.show();
			}
			catch(WindowManager.BadTokenException e){}
			new LoadSpeakingTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			try{
			progressDialog.show();
			}
			catch(WindowManager.BadTokenException e){}
			new LoadSpeakingTask().execute();
		}
	}
	/**
	 * Shows one title per row from its own reference to a names list; setItems replaces that
	 * reference and redraws every row.
	 */
	public class SpeakingAdapter extends RecyclerView.Adapter<SpeakingAdapter.SpeakingViewHolder>{
		ArrayList<String> names = new ArrayList<String>();
		Context context;
		public SpeakingAdapter(Context context,ArrayList<String> speakingArray) {
			this.context=context;
			names = speakingArray;
		}
		@Override
		public SpeakingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.speak_row, viewGroup, false);
			return new SpeakingViewHolder(itemView);
		}	
		@Override
		public void onBindViewHolder(SpeakingViewHolder holder, int position) {
			holder.titleView.setText(names.get(position));
		}	
		@Override
		public int getItemCount() {
			return names.size();
		}	
		public void setItems(ArrayList<String> names){
			this.names = names;
			notifyDataSetChanged();
		}
		public class SpeakingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
		{
			TextView titleView;
			public SpeakingViewHolder(View view) {
				super(view);
				titleView = (TextView)view.findViewById(R.id.img1);
				// The typeface comes from the outer activity, so onCreate must set regularTypeface
				// before any holder is made.
				titleView.setTypeface(regularTypeface);
				// The listener is attached to the title view and is given this holder so it can
				// read the row's current position at click time.
				titleView.setOnClickListener(new SpeakingRowClickListener(this,SpeakingAdapter.this,Speaking.this));
			}
			@Override
			public void onClick(View view) {
				// Row clicks are handled by SpeakingRowClickListener.
			}
		}
	}
	public class LoadSpeakingTask extends AsyncTask<Void,String,Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				// New lists are made rather than cleared, so the adapter keeps showing its old
				// list until onPostExecute hands over the new names.
				names = new ArrayList<String>();
				items = new ArrayList<String>();
				JSONArray jsonArray = new JSONArray(readAsset("speaking.json",getApplicationContext()));
				// Each element needs both a name and an items string; a missing key throws, and
				// the catch keeps the rows already added.
				for(int i=0;i< jsonArray.length();i++){
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String name = jsonObject.getString("name");
					String item = jsonObject.getString("items");
					names.add(name);
					items.add(item);
				}
			} catch (Exception e) {
				Log.v("Exception :", e.getMessage());
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after the background loop, so the adapter never sees a list
			// still being filled.
			adapter.setItems(names);		
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			super.onPostExecute(result);
		}
	}
}
