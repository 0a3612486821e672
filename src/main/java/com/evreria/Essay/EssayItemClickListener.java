/*
 * Opens the detail pane for a tapped list row: it hides the list and shows that row's title and
 * its body rendered from HTML, and sometimes an interstitial ad. Both values are read from the
 * adapter's lists at the holder's current adapter position, so titles and bodies must both hold
 * that index.
 */
package com.evreria.Essay;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.Random;

@SuppressWarnings("deprecation")
class EssayItemClickListener implements View.OnClickListener {

    final Essay.EssayAdapter.EssayViewHolder holder;
    final Essay.EssayAdapter adapter;
    final Essay essay;

    EssayItemClickListener(Essay.EssayAdapter.EssayViewHolder holder,Essay.EssayAdapter adapter, Essay essay)
    {
        this.holder = holder;
        this.adapter = adapter;
        this.essay = essay;
    }
    @Override
    public void onClick(View v) {

        essay.detailLayout.setVisibility(View.VISIBLE);
        essay.recyclerView.setVisibility(View.GONE);
        String title = adapter.titles.get(holder.getAdapterPosition());
        essay.essayTitle.setText(title);
        Spanned body;

        // The class-level @SuppressWarnings covers this deprecated one-argument fromHtml.
        body =Html.fromHtml(adapter.bodies.get(holder.getAdapterPosition()));

        essay.essayText.setText(body);

        // Show an ad on roughly one click in three
        if(new Random().nextInt(3) == 1)
        {
            essay.adManager.showInterstitial(essay.getApplicationContext());
        }
    }
}
