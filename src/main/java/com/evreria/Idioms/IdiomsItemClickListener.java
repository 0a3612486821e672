/*
 * Reads an idiom row's title aloud through the platform TextToSpeech engine when the row is
 * tapped.
 */
package com.evreria.Idioms;

import android.speech.tts.TextToSpeech;
import android.view.View;

/**
 * Keeps the detail row and its adapter; a tap speaks the row's idiom.
 */
class IdiomsItemClickListener implements View.OnClickListener {
        /**
         * Static, so one engine built from the application context serves every row and is created
         * only by the first listener.
         */
        static TextToSpeech tts;
        final Idioms.DetailAdapter.DetailHolder holder;
        final Idioms.DetailAdapter owner;

        IdiomsItemClickListener(Idioms.DetailAdapter.DetailHolder holder, Idioms.DetailAdapter owner) {
            this.holder = holder;
            this.owner = owner;
            if (tts == null) tts = new TextToSpeech(holder.titleView.getContext().getApplicationContext(), null);
        }

            public void onClick(View v)
            {
                // QUEUE_FLUSH drops whatever is still being spoken, so a new tap starts the new
                // idiom at once.
                tts.speak(holder.titleView.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
            }
        }
