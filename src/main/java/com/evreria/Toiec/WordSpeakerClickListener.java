/*
 * Speaks a word row's title aloud when its speaker icon is clicked, through one text-to-speech
 * engine that the first listener creates and every later listener reuses.
 */
package com.evreria.Toiec;

import android.speech.tts.TextToSpeech;
import android.view.View;

//Listener for the speaker click event
class WordSpeakerClickListener implements View.OnClickListener {

    //One speech engine for all the rows
    static TextToSpeech tts;

    final Toeic_Word.WordAdapter.WordViewHolder holder;
    final Toeic_Word.WordAdapter resultAdapter;

    WordSpeakerClickListener(Toeic_Word.WordAdapter.WordViewHolder holder, Toeic_Word.WordAdapter resultAdapter) {
        this.holder = holder;
        this.resultAdapter = resultAdapter;
        // The engine is built on the application context, with no init listener, and only once,
        // because later constructors find the static field already set.
        if (tts == null) tts = new TextToSpeech(holder.titleView.getContext().getApplicationContext(), null);
    }

    @Override
    public void onClick(View v) {
        // QUEUE_FLUSH drops any word still being spoken, so a new click cuts off the previous one.
        tts.speak(holder.titleView.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
