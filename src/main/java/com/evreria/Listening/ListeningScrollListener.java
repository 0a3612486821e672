/*
 * Starts a LoadMoreTask on the owning Listening activity when the list is scrolled so that its
 * last entry is visible and no load is running.
 */
package com.evreria.Listening;

import android.os.AsyncTask;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ListeningScrollListener extends RecyclerView.OnScrollListener {
    final Listening owner;

    ListeningScrollListener(Listening owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Compared with titles.size() - 1, which counts the null placeholder while a page loads;
        // isLoading stops a second task.
        if (!owner.isLoading && layoutManager != null && layoutManager.findLastVisibleItemPosition() == owner.titles.size() - 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                owner.new LoadMoreTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                owner.new LoadMoreTask().execute(new Void[0]);
            }

            // Set after the task starts; onPreExecute and this line both run on the main thread.
            owner.isLoading = true;
        }
    }
}
