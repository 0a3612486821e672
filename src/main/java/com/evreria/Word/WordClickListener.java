package com.evreria.Word;

import android.view.View;

/**
 * Keeps the row holder and its adapter; a tap on the row has no effect.
 */
class WordClickListener implements View.OnClickListener{
    final Word.WordListAdapter.WordItemHolder holder;
    final Word.WordListAdapter adapter;

    WordClickListener(Word.WordListAdapter.WordItemHolder WordItemHolder, Word.WordListAdapter WordListAdapter) {
        holder = WordItemHolder;
        adapter = WordListAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
