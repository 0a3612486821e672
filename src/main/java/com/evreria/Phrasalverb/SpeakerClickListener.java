package com.evreria.Phrasalverb;

import android.view.View;

class SpeakerClickListener implements View.OnClickListener
{
    final Phrasalverb.PhraseAdapter.PhraseViewHolder holder;
    final Phrasalverb.PhraseAdapter adapter;

    SpeakerClickListener(Phrasalverb.PhraseAdapter.PhraseViewHolder view,Phrasalverb.PhraseAdapter a)
    {
        holder=view;
        adapter=a;
    }
    /**
     * Empty handler: a tap on the speaker icon has no effect.
     */
    @Override
    public void onClick(View v)
    {

    }
}
