package com.lanlera.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the last visible row comes within VISIBLE_THRESHOLD rows of the end
 * of the list. Page 1 is loaded by the caller; the list shrinking (cleared for a new search)
 * starts the count again from page 1.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int STARTING_PAGE = 1;
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;

    /**
     * The page most recently asked for.
     */
    public int currentPage = STARTING_PAGE;

    private int previousTotalItemCount = 0;

    /**
     * True while a requested page has not yet grown the list.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
        onScrolled(dx, dy);
    }

    /**
     * Reports whether the list is being scrolled (true) or has come to rest (false).
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        setRefreshing(newState != RecyclerView.SCROLL_STATE_IDLE);
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public void setRefreshing(boolean refreshing) {
    }

    public void onScrolled(int dx, int dy) {
    }
}
