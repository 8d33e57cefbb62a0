/*
 * Asks a subclass for the next page when the user scrolls near the end of a list laid out by
 * LinearLayoutManager. The loading flag blocks repeat requests until the item count grows past
 * previousTotal. reset clears both fields so a fresh list starts over.
 */
package com.telvimex.mobile.domain.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotal = 0;

    private boolean loading = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Fires when the items left after the visible window are no more than 8 past the first
        // visible position. For example, 50 items, 10 visible, first visible 32 gives 40 <= 40, so
        // onLoadMore runs.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 8) && canLoadMore()) {
            onLoadMore();
            loading = true;
        }
    }

    public void reset() {
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore();

    public abstract boolean canLoadMore();

}
