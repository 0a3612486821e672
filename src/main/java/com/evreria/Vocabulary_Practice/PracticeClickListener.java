/*
 * Opens the practice HTML page for a tapped row title in Webview_Vocabulary, looking up the row's
 * asset file by adapter position. A shared flag in AppState lets only one viewer be started until
 * that viewer is closed. About one launch in four is followed by an interstitial ad.
 */
package com.evreria.Vocabulary_Practice;

import android.content.Intent;
import android.view.View;

import common.ads.helper.AppState;

import com.evreria.ieltslearning.R;

import java.util.Random;

class PracticeClickListener implements View.OnClickListener {
    final Vocabulary_Practice.VocabularyAdapter.ItemViewHolder holder;
    final Vocabulary_Practice.VocabularyAdapter adapter;

    PracticeClickListener(Vocabulary_Practice.VocabularyAdapter.ItemViewHolder holder, Vocabulary_Practice.VocabularyAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // webviewOpen acts as a gate. It is set to 1 after a launch and reset to 0 when
        // Webview_Vocabulary is left by back or when the list activity is created. Repeated taps
        // before then start no second viewer.
        if (AppState.webviewOpen == 0) {
            Intent intent = new Intent(v.getContext(), Webview_Vocabulary.class);
            intent.putExtra("images", this.adapter.names);
            intent.putExtra("header", this.adapter.practice.getResources().getString(R.string.Vaccubalary));
            // The row's items entry is used as it stands as the asset file name under
            // vocabularypractice.
            intent.putExtra("file_path", "file:///android_asset/vocabularypractice/" + this.adapter.practice.items.get(this.holder.getAdapterPosition()));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.practice.startActivity(intent);

            Random random = new Random();
            // nextInt(4) returns 0 to 3, so roughly one launch in four shows an interstitial.
            if (random.nextInt(4) == 1) {
                adapter.practice.adManager.showInterstitial(this.adapter.practice.getApplicationContext());
            }
            AppState.webviewOpen = 1;
        }
    }
}
