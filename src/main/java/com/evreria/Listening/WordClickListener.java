/*
 * Opens the detail view for a tapped row: it hides the list, shows the detail layout, and fills it
 * with the row's title and its body rendered from HTML by Html.fromHtml.
 */
package com.evreria.Listening;

import android.text.Html;
import android.view.View;

class WordClickListener implements View.OnClickListener {
    final Listening.ListeningAdapter.WordViewHolder holder;
    final Listening.ListeningAdapter adapter;

    WordClickListener(Listening.ListeningAdapter.WordViewHolder holder, Listening.ListeningAdapter adapter) {
        super();
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.owner.detailLayout.setVisibility(View.VISIBLE);
        adapter.owner.recyclerView.setVisibility(View.GONE);
        // The position is read at click time, so it matches the holder's current row.
        adapter.owner.titleView.setText(adapter.titles.get(holder.getAdapterPosition()));
        adapter.owner.contentView.setText(Html.fromHtml(adapter.bodies.get(holder.getAdapterPosition())));
    }
}
