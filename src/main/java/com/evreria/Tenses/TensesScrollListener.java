/*
 * Drives paging in Tenses: on each scroll it checks whether the last entry of the shared titles
 * list is visible. If no load is running, it starts a LoadMoreTask and sets the loading flag so
 * later scroll events start no second load.
 */
package com.evreria.Tenses;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class TensesScrollListener extends RecyclerView.OnScrollListener {
    final Tenses tenses;

    TensesScrollListener(Tenses activity) {
        super();
        tenses = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        if (!tenses.loading && layoutManager != null
                && layoutManager.findLastVisibleItemPosition() == tenses.titles.size() - 1) {
            //bottom of list!
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                tenses.new LoadMoreTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                tenses.new LoadMoreTask().execute();
            }
            // By the time execute returns, onPreExecute has already appended the placeholder row;
            // the task's onPostExecute clears this flag.
            tenses.loading = true;
        }
    }
}
