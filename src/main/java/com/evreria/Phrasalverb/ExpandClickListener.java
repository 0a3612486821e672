/*
 * Toggles the definition and example views of one phrase row when its expand area is tapped.
 */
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
     * Shows or hides the definition and example of the row.
     */
    @Override
    public void onClick(View v)
    {
        // The definition's current state decides for all four views, so they end up in the same
        // state; a visible definition makes all of them GONE.
        int visibility = holder.descrView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        holder.descrSetView.setVisibility(visibility);
        holder.descrView.setVisibility(visibility);
        holder.exampleSetView.setVisibility(visibility);
        holder.exampleView.setVisibility(visibility);
    }
}
