package com.evreria.Word;

import android.view.View;

/**
 * Keeps the row holder and its adapter; a tap on the speaker has no effect.
 */
class SpeakerClickListener implements View.OnClickListener{
    final Word.WordListAdapter.WordItemHolder holder;
    final Word.WordListAdapter adapter;

    SpeakerClickListener(Word.WordListAdapter.WordItemHolder WordItemHolder, Word.WordListAdapter WordListAdapter) {
        holder = WordItemHolder;
        adapter = WordListAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
