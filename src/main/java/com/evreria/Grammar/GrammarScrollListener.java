package com.evreria.Grammar;

import android.os.AsyncTask;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts a LoadMoreTask when H() equals the last title index and no load is running.
 */
class GrammarScrollListener extends RecyclerView.OnScrollListener
    {
        final Grammar activity;

        GrammarScrollListener(Grammar activity)
        {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(RecyclerView param1RecyclerView, int param1Int)
        {
            super.onScrollStateChanged(param1RecyclerView, param1Int);
        }

        @Override
        public void onScrolled(RecyclerView param1RecyclerView, int param1Int1, int param1Int2)
        {
            super.onScrolled(param1RecyclerView, param1Int1, param1Int2);
            LinearLayoutManager linearLayout = (LinearLayoutManager)param1RecyclerView.getLayoutManager();
            if ((!this.activity.loading) && (linearLayout != null) && (linearLayout.findLastVisibleItemPosition() == this.activity.titles.size() - 1))
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                    this.activity.new LoadMoreTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                else {

                    this.activity.new LoadMoreTask().execute(new Void[0]);
                }

                // Set on the main thread right after starting, so further scroll events before the
                // task ends start no second load.
                this.activity.loading = true;
            }
        }
    }
