/*
 * Starts Slang's next page load when the list is scrolled to its last row. The check runs in
 * onScrolled and starts LoadMoreTask. It then sets Slang's loading flag, which LoadMoreTask clears
 * when it finishes.
 */
package com.evreria.Slang;

import android.os.AsyncTask;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SlangScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Activity whose lists, loading flag and load task this listener uses.
     */
    final Slang slang;

    SlangScrollListener(Slang slang) {
        this.slang = slang;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView
                .getLayoutManager();

        // Only fires when the last visible row is the last index in titles. The loading flag
        // blocks further starts until LoadMoreTask clears it.
        if(!slang.loading&&layoutManager!=null&&layoutManager.findLastVisibleItemPosition()== slang.titles.size()-1){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                slang.new LoadMoreTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                slang.new LoadMoreTask().execute();
            // Set right after the task is started, so later scroll events in the same pass do not
            // start a second load.
            slang.loading = true;
        }
    }
}
