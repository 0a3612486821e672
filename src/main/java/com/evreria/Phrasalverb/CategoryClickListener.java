/*
 * Handles a tap on a category cell: it records the category, loads that category's rows into the
 * phrase list, swaps the category grid for the search bar and phrase list, and sometimes shows an
 * interstitial ad.
 */
package com.evreria.Phrasalverb;

import android.view.View;

import com.evreria.ieltslearning.R;

import java.util.Random;

class CategoryClickListener implements View.OnClickListener
{
    final Phrasalverb.CategoryAdapter.CategoryViewHolder holder;
    final Phrasalverb.CategoryAdapter adapter;
    final Phrasalverb phrasalverb;

    CategoryClickListener(Phrasalverb.CategoryAdapter.CategoryViewHolder ch,Phrasalverb.CategoryAdapter c,Phrasalverb ph)
    {
        holder=ch;
        adapter=c;
        phrasalverb=ph;
    }

    @Override
    public void onClick(View view)
    {
        phrasalverb.selectedCategory = holder.getAdapterPosition();
        // Clearing the key turns search off until a phrase row is bound and sets a new one.
        phrasalverb.currentKey = "";

        phrasalverb.phraseAdapter.updateItems(phrasalverb.phraseStore.getWords(phrasalverb.selectedCategory));
        phrasalverb.searchLayout.setVisibility(View.VISIBLE);
        phrasalverb.phraseList.setVisibility(View.VISIBLE);
        phrasalverb.topLayout.setBackground(phrasalverb.getResources().getDrawable(R.drawable.top_1));
        phrasalverb.categoryList.setVisibility(View.GONE);


        Random rand_generator = new Random();
        // nextInt(4) yields 0 to 3, so the ad shows on about one tap in four.
        int rand_int = rand_generator.nextInt(4);
        if(rand_int == 1)
            phrasalverb.adManager.showInterstitial(phrasalverb.getApplicationContext());
    }
}
