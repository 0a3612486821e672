/*
 * Toggles the detail of one word row: each click shows or hides the definition and example views,
 * with their labels, together, taking the definition view's current visibility as the row's state.
 */
package com.evreria.Toiec;

import android.view.View;

// Listener for when a word row is clicked
class WordItemClickListener implements View.OnClickListener {

    final Toeic_Word.WordAdapter.WordViewHolder holder;
    final Toeic_Word.WordAdapter resultAdapter;

    WordItemClickListener(Toeic_Word.WordAdapter.WordViewHolder holder, Toeic_Word.WordAdapter resultAdapter) {
        this.holder = holder;
        this.resultAdapter = resultAdapter;
    }

    @Override
    public void onClick(View view) {
        // A visible definition collapses all four views to GONE; any other state, INVISIBLE
        // included, expands them to VISIBLE.
        int visibility = holder.descrView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        holder.descrSetView.setVisibility(visibility);
        holder.descrView.setVisibility(visibility);
        holder.exampleSetView.setVisibility(visibility);
        holder.exampleView.setVisibility(visibility);
    }
}
