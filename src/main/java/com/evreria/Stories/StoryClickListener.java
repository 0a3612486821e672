/*
 * Replaces the story list with the story view, showing the tapped row's title and its body parsed
 * as HTML.
 */
package com.evreria.Stories;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.Random;

class StoryClickListener implements View.OnClickListener {
	final Stories.StoriesAdapter.StoryViewHolder holder;
	final Stories.StoriesAdapter adapter;
	final Stories activity;

	StoryClickListener(Stories.StoriesAdapter.StoryViewHolder holder,
					   final Stories.StoriesAdapter adapter,
					   Stories activity) {
		this.holder = holder;
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.storyView.setVisibility(View.VISIBLE);
		this.activity.recyclerView.setVisibility(View.GONE);
		// getAdapterPosition gives the row's current index into titles and bodies, which are kept
		// in the same order.
		String title = this.adapter.titles.get(holder.getAdapterPosition());
		this.activity.storyTitleView.setText(title);
		Spanned result = Html.fromHtml(this.adapter.bodies.get(holder.getAdapterPosition()));
		this.activity.storyTextView.setText(result);
		// nextInt(3) returns 0, 1 or 2, so the interstitial shows on about one tap in three.
		if (new Random().nextInt(3) == 1) {
			this.activity.adHelper.showInterstitial(this.activity.getApplicationContext());
		}
	}
}
