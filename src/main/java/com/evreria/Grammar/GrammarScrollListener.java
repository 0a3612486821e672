/*
 * Hooks into the grammar list's scroll events to load more rows on demand, setting the activity's
 * loading flag that LoadMoreTask clears when it finishes.
 */
package com.evreria.Grammar;

import android.os.AsyncTask;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts a LoadMoreTask when the last visible row is the last title index and no load is running.
 */
class GrammarScrollListener extends RecyclerView.OnScrollListener
    {
        final Grammar activity;

        GrammarScrollListener(Grammar activity)
        {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            // Example: with 100 titles, a last visible position of 99 starts a load; the loading
            // row then makes the size 101, and the flag blocks further starts until the page is
            // in.
            if ((!this.activity.loading) && (layoutManager != null) && (layoutManager.findLastVisibleItemPosition() == this.activity.titles.size() - 1))
            {
                // Same executor choice as in onCreate, so the page load can run beside other
                // AsyncTasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                    this.activity.new LoadMoreTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                else {

                    this.activity.new LoadMoreTask().execute(new Void[0]);
                }

                // Set right after starting so the many onScrolled calls made before the task
                // finishes do not start a second load.
                this.activity.loading = true;
            }
        }
    }
