/*
 * Reads a phrase row's title aloud through one TextToSpeech engine shared by all rows.
 */
package com.evreria.Phrasalverb;

import android.speech.tts.TextToSpeech;
import android.view.View;

class SpeakerClickListener implements View.OnClickListener
{
    static TextToSpeech tts;
    final Phrasalverb.PhraseAdapter.PhraseViewHolder holder;
    final Phrasalverb.PhraseAdapter adapter;

    SpeakerClickListener(Phrasalverb.PhraseAdapter.PhraseViewHolder h,Phrasalverb.PhraseAdapter a)
    {
        holder=h;
        adapter=a;
        // The engine is created once, by the first listener, from the application context, so it
        // holds no reference to the activity.
        if (tts == null) tts = new TextToSpeech(holder.titleView.getContext().getApplicationContext(), null);
    }
    /**
     * Speaks the phrasal verb of the row.
     */
    @Override
    public void onClick(View v)
    {
        // QUEUE_FLUSH cuts off any earlier phrase still being spoken.
        tts.speak(holder.titleView.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
