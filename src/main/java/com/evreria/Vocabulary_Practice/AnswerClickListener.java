/*
 * Opens the answer page for a tapped vocabulary row. It turns the row's practice asset name into
 * its answer HTML path and launches Webview_Vocabulary with that path, the topic names and a
 * header. After that it sometimes shows an interstitial ad.
 */
package com.evreria.Vocabulary_Practice;

import android.content.Intent;
import android.view.View;

import com.evreria.ieltslearning.R;

import java.util.Random;

class AnswerClickListener implements View.OnClickListener {
    final Vocabulary_Practice.VocabularyAdapter.ItemViewHolder holder;
    final Vocabulary_Practice.VocabularyAdapter adapter;

    AnswerClickListener(Vocabulary_Practice.VocabularyAdapter.ItemViewHolder holder, Vocabulary_Practice.VocabularyAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), Webview_Vocabulary.class);
        intent.putExtra("images", this.adapter.names);
        intent.putExtra("header", this.adapter.practice.getResources().getString(R.string.Vaccubalary));

        String fileName = this.adapter.practice.items.get(this.holder.getAdapterPosition());
        // This strips the extension from the practice file name. For example, "unit1.html" gives
        // "unit1", so the path becomes ".../unit1 - Answer.html". A name with no dot makes
        // lastIndexOf return -1, and substring then throws.
        String baseName = fileName.substring(0, fileName.lastIndexOf("."));
        intent.putExtra("file_path", "file:///android_asset/vocabularyanswer/" + baseName + " - Answer.html");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);

        Random random = new Random();
        // nextInt(2) returns 0 or 1, so about half of the taps show an ad once the page has been
        // launched.
        if (random.nextInt(2) == 1) {
            adapter.practice.adManager.showInterstitial(this.adapter.practice.getApplicationContext());
        }
    }
}
