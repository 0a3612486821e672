/*
 * Opens the tapped speaking topic in Webview_Speaking. It passes the adapter's titles, the header
 * string and the page path taken from the activity's items list at the row position.
 * AppState.webviewOpen blocks a second open until Webview_Speaking or Speaking.onCreate sets it
 * back to 0.
 */
package com.evreria.Speaking;

import android.content.Intent;
import android.view.View;

import common.ads.helper.AppState;

import com.evreria.ieltslearning.R;

import java.util.Random;

class SpeakingRowClickListener implements View.OnClickListener {
	final Speaking.SpeakingAdapter.SpeakingViewHolder holder;
	final Speaking.SpeakingAdapter adapter;
	final Speaking activity;

	SpeakingRowClickListener(Speaking.SpeakingAdapter.SpeakingViewHolder holder,
							final Speaking.SpeakingAdapter adapter,
							Speaking activity) {
		this.holder = holder;
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppState.webviewOpen == 0) {
			Intent intent = new Intent(v.getContext(), Webview_Speaking.class);
			intent.putExtra("images", this.adapter.names);
			intent.putExtra("header", activity.getResources().getString(R.string.Speaking));
			int position = holder.getAdapterPosition();
			intent.putExtra("file_path", "file:///android_asset/speaking/" + this.activity.items.get(position));
			// Needed because the intent is started from the application context the adapter holds,
			// not from an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.adapter.context.startActivity(intent);
			AppState.webviewOpen = 1;
			Random rn = new Random();
			// nextInt(4) returns 0 to 3, so the interstitial shows on about one tap in four.
			if (rn.nextInt(4) == 1) {
				this.activity.adHelper.showInterstitial(this.activity.getApplicationContext());
			}
		}
	}
}
