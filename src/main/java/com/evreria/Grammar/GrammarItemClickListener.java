/*
 * Switches the grammar screen from its list to the detail pane on a tap, then fills the pane's
 * title and body from the tapped row. About one tap in four also asks the activity's ad manager
 * for an interstitial.
 */
package com.evreria.Grammar;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.Random;

/**
 * Opens the detail view for the clicked row, taking title and body from the same position in both
 * lists.
 */
class GrammarItemClickListener implements View.OnClickListener {
        final Grammar.GrammarAdapter.ItemViewHolder holder;
        final Grammar.GrammarAdapter adapter;

        GrammarItemClickListener( Grammar.GrammarAdapter.ItemViewHolder holder, Grammar.GrammarAdapter adapter){
            this.holder = holder;
            this.adapter = adapter;
        }

        public void onClick(View v)
        {
            this.adapter.getGrammar().detailView.setVisibility(View.VISIBLE);
            this.adapter.getGrammar().recyclerView.setVisibility(View.GONE);

            // getAdapterPosition is read at tap time, so it matches rows added or removed since
            // the holder was bound.
            Spanned styledText = Html.fromHtml(this.adapter.items.get(this.holder.getAdapterPosition()));
            this.adapter.getGrammar().titleView.setText(styledText);

            styledText = Html.fromHtml(this.adapter.descriptions.get(this.holder.getAdapterPosition()));
            this.adapter.getGrammar().bodyText.setText(styledText);

            // nextInt(4) returns 0 to 3, so the ad shows only when it returns 1, one tap in four
            // on average.
            if (new Random().nextInt(4) == 1){
                this.adapter.getGrammar().adManager.showInterstitial(this.adapter.getGrammar().getApplicationContext());
            }
        }
    }
