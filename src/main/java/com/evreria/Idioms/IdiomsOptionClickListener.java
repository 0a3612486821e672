package com.evreria.Idioms;

import android.view.View;

/**
 * Keeps the detail row and its adapter; onClick is empty, so clicks have no effect.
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

            }

}
