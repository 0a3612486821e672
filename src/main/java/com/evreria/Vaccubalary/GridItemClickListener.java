package com.evreria.Vaccubalary;

import android.view.View;

import com.evreria.ieltslearning.R;

import java.util.Random;

/**
 * Handles a click on a category cell. It loads that category's bucket into the word list, swaps
 * the grid for the list, and sometimes shows an interstitial ad.
 */
class GridItemClickListener implements View.OnClickListener {

    final SAT_Vaccubalary.GridAdapter.GridHolder holder;
    final SAT_Vaccubalary.GridAdapter adapter;

    GridItemClickListener(SAT_Vaccubalary.GridAdapter.GridHolder holder, SAT_Vaccubalary.GridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.activity.selectedCategory = holder.getAdapterPosition(); // position of the clicked category
        // Cleared so the search stays off until a row of the new category is bound and sets it
        // again.
        holder.adapter.activity.selectedTable = "";

        //Change the items in the RecyclerView to display the words from the new category
        holder.adapter.activity.resultAdapter.setItems(holder.adapter.activity.buckets.getBucket(holder.adapter.activity.selectedCategory));

        //Show the Search button, text and the words list, hide the grid items
        holder.adapter.activity.searchLayout.setVisibility(View.VISIBLE);
        holder.adapter.activity.resultList.setVisibility(View.VISIBLE);
        holder.adapter.activity.topLayout.setBackground(holder.adapter.activity.getResources().getDrawable(R.drawable.top_1));

        // The back handlers check this visibility to know that the word list is showing.
        holder.adapter.activity.categoryList.setVisibility(View.GONE);

        //If the rand int = 1 then show an Interstitial Ad
        // nextInt(4) returns 0 to 3, so an interstitial is requested on about one click in four.
        if (new Random().nextInt(4) == 1) {
            holder.adapter.activity.adManager.showInterstitial(holder.adapter.activity.getApplicationContext());
        }
    }
}
