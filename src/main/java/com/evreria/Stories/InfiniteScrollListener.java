/*
 * Starts loading the next page of Stories when the list is scrolled to its last loaded row.
 */
package com.evreria.Stories;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class InfiniteScrollListener extends RecyclerView.OnScrollListener {
	final Stories owner;

	InfiniteScrollListener(Stories owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);
		// The cast requires the list to use a LinearLayoutManager.
		LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
		// loadingMore is set here after a task starts and cleared in LoadMoreTask.onPostExecute,
		// so only one page load runs at a time.
		if (!this.owner.loadingMore) {
			// Load the next page once the last loaded item is reached
			if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == this.owner.titles.size() - 1) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					this.owner.new LoadMoreTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					this.owner.new LoadMoreTask().execute();
				}
				this.owner.loadingMore = true;
			}
		}
	}
}
