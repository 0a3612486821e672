package com.evreria.Toiec;

import android.view.View;

import com.evreria.ieltslearning.R;

import java.util.ArrayList;
import java.util.List;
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
        gridHolder.adapter.word.selectedIndex = gridHolder.getAdapterPosition(); // position of the clicked category
        // Cleared on every category change so it holds nothing from the previous category.
        gridHolder.adapter.word.selectedCategory = "";

        //Change the items in the RecyclerView to display the words from the new category
        List<ArrayList<String>> searchResult = gridHolder.adapter.word.wordCategories.getCategoryWords(gridHolder.adapter.
                word.selectedIndex);
        gridHolder.adapter.word.wordAdapter.updateWords(searchResult);

        //Show the Search button,text and the words list, hide the grid items
        gridHolder.adapter.word.topBar.setBackground(gridHolder.adapter.word.getResources().getDrawable(R.drawable.top_1));
        gridHolder.adapter.word.searchLayout.setVisibility(View.VISIBLE);
        gridHolder.adapter.word.wordList.setVisibility(View.VISIBLE);
        // Hiding the grid is the last step, after the new words are in place.
        gridHolder.adapter.word.categoryList.setVisibility(View.GONE);

        //If the rand int = 1 then show an Interstitial Ad
        int adValue;
        // nextInt(4) returns 0 to 3, so an interstitial is requested on about one click in four.
        Random ads = new Random();
        adValue = ads.nextInt(4);
        if (adValue == 1) {
            gridHolder.adapter.word.adsHelper.showInterstitial(gridHolder.adapter.word.getApplicationContext());
        }
    }
}
