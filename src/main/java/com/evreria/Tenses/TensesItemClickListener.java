/*
 * Opens the detail pane for a tapped list row: it hides the RecyclerView, shows the tenses view
 * and fills it with the title and HTML-rendered body at the holder's current position. About one
 * tap in four also shows an interstitial ad.
 */
package com.evreria.Tenses;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.Random;

class TensesItemClickListener implements View.OnClickListener {
    final Tenses.TensesAdapter.TextViewHolder holder;
    final Tenses.TensesAdapter adapter;
    final Tenses tenses;

    TensesItemClickListener(Tenses.TensesAdapter.TextViewHolder textViewHolder, Tenses.TensesAdapter tensesAdapter,
                            Tenses activity) {
        holder = textViewHolder;
        adapter = tensesAdapter;
        tenses = activity;
    }

    @Override
    public void onClick(View v) {

        tenses.tensesView.setVisibility(View.VISIBLE);
        tenses.recyclerView.setVisibility(View.GONE);
        String title = adapter.titles.get(holder.getAdapterPosition());
        tenses.tensesTitle.setText(title);
        Spanned body = Html.fromHtml(adapter.bodies.get(holder.getAdapterPosition()));
        tenses.tensesText.setText(body);
        // nextInt(4) returns 0 to 3, so this passes for one value in four, a 25% chance per tap.
        if (new Random().nextInt(4) == 1) {
            tenses.adHelper.showInterstitial(tenses.getApplicationContext());
        }
    }
}
