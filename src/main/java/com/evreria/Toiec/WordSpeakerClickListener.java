package com.evreria.Toiec;

import android.view.View;

//Listener for the speaker click event
class WordSpeakerClickListener implements View.OnClickListener {

    final Toeic_Word.WordAdapter.WordViewHolder holder;
    final Toeic_Word.WordAdapter resultAdapter;

    /**
     * Keeps the row holder and adapter it was built for; both fields are final.
     */
    WordSpeakerClickListener(Toeic_Word.WordAdapter.WordViewHolder holder, Toeic_Word.WordAdapter resultAdapter) {
        this.holder = holder;
        this.resultAdapter = resultAdapter;
    }

    @Override
    public void onClick(View v) {

    }
}
