package com.evreria.Essay;

import android.os.AsyncTask;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts one PageLoadTask at a time when the list reaches its last row.
 */
class EssayScrollListener extends RecyclerView.OnScrollListener {

    final Essay essay;


    EssayScrollListener(Essay essay) {

        this.essay = essay;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Load the next page once the last row is reached
        if (!essay.loading) {
            // The cast assumes a LinearLayoutManager. The check fires when the last visible row is
            // the last index of titles.
            if (layoutManager != null
                    && layoutManager.findLastVisibleItemPosition() == essay.titles.size() - 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    essay.new PageLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR );
                } else {
                    essay.new PageLoadTask().execute();
                }
                // Set right after starting, so later scroll events do not start a second task.
                essay.loading = true;
            }

        }
    }
}
