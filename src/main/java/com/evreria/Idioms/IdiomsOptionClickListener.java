package com.evreria.Idioms;

import android.view.View;

/**
 * Keeps the detail row and its adapter; a tap shows or hides the row's definition and example.
 */
class IdiomsOptionClickListener implements View.OnClickListener {
        final Idioms.DetailAdapter.DetailHolder holder;
        final Idioms.DetailAdapter owner;

        IdiomsOptionClickListener(Idioms.DetailAdapter.DetailHolder holder, Idioms.DetailAdapter owner) {
            this.holder = holder;
            this.owner = owner;
        }

            public void onClick(View v)
            {
                int visibility = holder.descrView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                holder.descrSetView.setVisibility(visibility);
                holder.descrView.setVisibility(visibility);
                holder.exampleSetView.setVisibility(visibility);
                holder.exampleView.setVisibility(visibility);
            }

}
