package com.evreria.Toiec;

import android.view.View;

import com.evreria.ieltslearning.R;

import java.util.Random;

/**
 * Click handler for a category cell in Toeic_Word: shows that category's words in the list, hides
 * the grid, and sometimes shows an interstitial ad.
 */
class WordGridClickListener implements View.OnClickListener {

    final Toeic_Word.CategoryAdapter.CategoryViewHolder gridHolder;
    final Toeic_Word.CategoryAdapter gridAdapter;

    WordGridClickListener(Toeic_Word.CategoryAdapter.CategoryViewHolder holder, Toeic_Word.CategoryAdapter adapter) {
        this.gridHolder = holder;
        this.gridAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        gridHolder.adapter.activity.selectedIndex = gridHolder.getAdapterPosition(); // position of the clicked category
        // Cleared on every category change so it holds nothing from the previous category.
        gridHolder.adapter.activity.selectedCategory = "";

        //Change the items in the RecyclerView to display the words from the new category
        gridHolder.adapter.activity.wordAdapter.updateWords(gridHolder.adapter.activity.wordCategories.getCategoryWords(gridHolder.adapter.
                activity.selectedIndex));

        //Show the Search button,text and the words list, hide the grid items
        gridHolder.adapter.activity.topBar.setBackground(gridHolder.adapter.activity.getResources().getDrawable(R.drawable.top_1));
        gridHolder.adapter.activity.searchLayout.setVisibility(View.VISIBLE);
        gridHolder.adapter.activity.wordList.setVisibility(View.VISIBLE);
        // Hiding the grid is the last step, after the new words are in place.
        gridHolder.adapter.activity.categoryList.setVisibility(View.GONE);

        //If the rand int = 1 then show an Interstitial Ad
        // nextInt(4) returns 0 to 3, so an interstitial is requested on about one click in four.
        if (new Random().nextInt(4) == 1) {
            gridHolder.adapter.activity.adsHelper.showInterstitial(gridHolder.adapter.activity.getApplicationContext());
        }
    }
}
