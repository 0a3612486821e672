package com.evreria.Tenses;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.Random;

/**
 * Opens the detail panel for the tapped row and hides the list.
 */
class TensesItemClickListener implements View.OnClickListener {
    final Tenses.TensesAdapter.TextViewHolder holder;
    final Tenses.TensesAdapter adapter;
    final Tenses tenses;

    TensesItemClickListener(Tenses.TensesAdapter.TextViewHolder textViewHolder, Tenses.TensesAdapter tenserAdapater,
                            Tenses activity) {
        holder = textViewHolder;
        adapter = tenserAdapater;
        tenses = activity;
    }

    @Override
    public void onClick(View v) {

        tenses.tensesView.setVisibility(View.VISIBLE);
        tenses.recyclerView.setVisibility(View.GONE);
        // Title and body are read at the same index, because the two lists are parallel.
        String word = adapter.titles.get(holder.getAdapterPosition());
        tenses.tensesTitle.setText(word);
        // Bodies are stored as HTML and rendered as styled text.
        Spanned val = Html.fromHtml(adapter.bodies.get(holder.getAdapterPosition()));
        tenses.tensesText.setText(val);
        // nextInt(4) yields 0 to 3, so the interstitial is shown on about one tap in four.
        if (new Random().nextInt(4) == 1) {
            tenses.adHelper.showInterstitial(tenses.getApplicationContext());
        }
    }
}
