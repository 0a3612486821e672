/*
 * Expands or collapses one row of the SAT word list: a click on the row's expand area flips its
 * definition and example views, with their labels, between VISIBLE and GONE as a group.
 */
package com.evreria.Vaccubalary;

import android.view.View;

//Listener for the extended detail view click event
class ExpandClickListener implements View.OnClickListener {

    final SAT_Vaccubalary.ResultAdapter.ResultHolder holder;
    final SAT_Vaccubalary.ResultAdapter adapter;

    ExpandClickListener(SAT_Vaccubalary.ResultAdapter.ResultHolder holder, SAT_Vaccubalary.ResultAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The definition view decides the state for all four: VISIBLE goes to GONE, and anything
        // else goes to VISIBLE.
        int visibility = holder.descrView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        holder.descrSetView.setVisibility(visibility);
        holder.descrView.setVisibility(visibility);
        holder.exampleSetView.setVisibility(visibility);
        holder.exampleView.setVisibility(visibility);
    }
}
