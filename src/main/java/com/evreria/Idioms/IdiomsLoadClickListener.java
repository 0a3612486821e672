/*
 * Opens an idiom category when its row is tapped: it stores the row's position as the selected
 * index, loads that category's items into the detail adapter, and swaps the category list for the
 * search bar and detail list with a new top background. About one tap in four it also shows an
 * interstitial ad.
 */
package com.evreria.Idioms;

import android.view.View;

import com.evreria.ieltslearning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class IdiomsLoadClickListener implements View.OnClickListener {
        final Idioms.CategoryAdapter.CategoryHolder holder;
        final Idioms.CategoryAdapter owner;

        IdiomsLoadClickListener(Idioms.CategoryAdapter.CategoryHolder holder, Idioms.CategoryAdapter owner) {
            this.holder = holder;
            this.owner = owner;
        }

            public void onClick(View v)
            {
                // Position read at tap time; getCategory below loads the category at this same
                // index.
                this.holder.adapter.idioms.selectedIndex = this.holder.getAdapterPosition();
                this.holder.adapter.idioms.selectedKey= "";
                List<ArrayList<String>> categoryItems = this.holder.adapter.idioms.data.getCategory(this.holder.adapter.idioms.selectedIndex);
                this.holder.adapter.idioms.detailAdapter.updateItems(categoryItems);

                this.holder.adapter.idioms.searchLayout.setVisibility(View.VISIBLE);
                this.holder.adapter.idioms.detailView.setVisibility(View.VISIBLE);

                this.holder.adapter.idioms.topLayout.setBackground(this.holder.adapter.idioms.getResources().getDrawable(R.drawable.top_1));

                this.holder.adapter.idioms.categoryView.setVisibility(View.GONE);

                Random rand = new Random();
                // nextInt(4) gives 0 to 3, and only 1 shows the ad.
                if (rand.nextInt(4) == 1){

                    this.holder.adapter.idioms.adHelper.showInterstitial(this.holder.adapter.idioms.getApplicationContext());

                }

            }
        }
