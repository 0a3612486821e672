package com.evreria.Word;

import android.speech.tts.TextToSpeech;
import android.view.View;

/**
 * Keeps the row holder and its adapter; a tap on the speaker speaks the row's word.
 */
class SpeakerClickListener implements View.OnClickListener{
    static TextToSpeech tts;
    final Word.WordListAdapter.WordItemHolder holder;
    final Word.WordListAdapter adapter;

    SpeakerClickListener(Word.WordListAdapter.WordItemHolder holder, Word.WordListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
        if (tts == null) tts = new TextToSpeech(holder.titleView.getContext().getApplicationContext(), null);
    }

    @Override
    public void onClick(View view) {
        tts.speak(holder.titleView.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
