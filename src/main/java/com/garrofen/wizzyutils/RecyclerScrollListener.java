/*
 * Triggers paged loading when a list scrolls near its end. Each scroll compares the adapter's item
 * count with the count recorded when the last load finished and checks the last visible position.
 * When the end is within the threshold, it calls onLoadMore once, then waits until the count
 * grows.
 */
package com.garrofen.wizzyutils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//this class is for listen the recycler view scrolls

public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The number of items left before the end that triggers loading; a grid with 3 spans raises it
     * to 9.
     */
    private int visibleThreshold = 3;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so nothing fires until the first batch makes the count grow.
     */
    private boolean loading = true;

    RecyclerView.LayoutManager layoutManager;

    public RecyclerScrollListener (RecyclerView.LayoutManager layoutManager){
        this.layoutManager = layoutManager;

        if (layoutManager instanceof GridLayoutManager)
            visibleThreshold *= ((GridLayoutManager) layoutManager).getSpanCount();
    }

    /**
     * Returns the largest position, for example 7 for {4, 7, 5}, or 0 for an empty array.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            }
            else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = 0;

        // GridLayoutManager extends LinearLayoutManager; any other layout manager leaves
        // lastVisibleItem at 0.
        if (layoutManager instanceof LinearLayoutManager){

            if (layoutManager instanceof GridLayoutManager)
                lastVisibleItem = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
            else
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // A smaller count means the data was replaced, so the smaller count is recorded, and an
        // empty list waits for a new batch.
        if (totalItemCount < previousTotalItemCount) {
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) this.loading = true;
        }
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With 20 items and a threshold of 3, a last visible position of 18 gives 21 > 20 and
        // loads, while 16 gives 19 and doesn't.
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            onLoadMore(totalItemCount, recyclerView, dy);
            loading = true;
        }

    }

    public void resetState() {
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int totalItemCount, RecyclerView recyclerView, int dy);
}
