/*
 * Handles a tap on a set tile. It records the tapped position as the selected set and loads that
 * set's words into the word list. It then swaps the set grid for the word list and search bar, and
 * with a one-in-four chance shows an interstitial ad.
 */
package com.evreria.Word;

import android.view.View;

import com.evreria.ieltslearning.R;

import java.util.Random;

class SetClickListener implements View.OnClickListener{
    final Word.SetListAdapter.SetItemHolder holder;
    final Word.SetListAdapter adapter;

    SetClickListener(Word.SetListAdapter.SetItemHolder holder, Word.SetListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
          holder.owner.word.selectedIndex=holder.getAdapterPosition();
          // Cleared so that search stays off until a word row from the new set is bound and sets
          // the key again.
          holder.owner.word.selectedKey ="";
        holder.owner.word.wordAdapter.updateItems(holder.owner.word.alphabetLists.getLetterList(holder.owner.word.selectedIndex));
          holder.owner.word.searchLayout.setVisibility(View.VISIBLE);
        holder.owner.word.wordItemsView.setVisibility(View.VISIBLE);
        holder.owner.word.topLayout.setBackground(holder.owner.word.getResources().getDrawable(R.drawable.top_1));
        holder.owner.word.setListView.setVisibility(View.GONE);
        Random rand = new Random();
        int  n = rand.nextInt(4);
        if(n==1)
            holder.owner.word.adManager.showInterstitial(holder.owner.word.getApplicationContext());
    }
}
