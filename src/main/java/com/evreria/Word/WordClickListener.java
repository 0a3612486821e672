package com.evreria.Word;

import android.view.View;

/**
 * Keeps the row holder and its adapter; a tap on the row shows or hides its definition and example.
 */
class WordClickListener implements View.OnClickListener{
    final Word.WordListAdapter.WordItemHolder holder;
    final Word.WordListAdapter adapter;

    WordClickListener(Word.WordListAdapter.WordItemHolder holder, Word.WordListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int visibility = holder.descrView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        holder.descrSetView.setVisibility(visibility);
        holder.descrView.setVisibility(visibility);
        holder.exampleSetView.setVisibility(visibility);
        holder.exampleView.setVisibility(visibility);
    }
}
