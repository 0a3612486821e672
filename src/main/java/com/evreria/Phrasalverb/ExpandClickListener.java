package com.evreria.Phrasalverb;

import android.view.View;

class ExpandClickListener implements View.OnClickListener
{
    final Phrasalverb.PhraseAdapter.PhraseViewHolder holder;
    final Phrasalverb.PhraseAdapter adapter;

    ExpandClickListener(Phrasalverb.PhraseAdapter.PhraseViewHolder h,Phrasalverb.PhraseAdapter a)
    {
        holder=h;
        adapter=a;
    }

    /**
     * Empty handler: a tap on the expand area changes nothing in the row.
     */
    @Override
    public void onClick(View v)
    {
    }
}
