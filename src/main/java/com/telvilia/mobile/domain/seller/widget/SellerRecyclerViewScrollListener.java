/*
 * Watches a RecyclerView driven by a LinearLayoutManager and, on each scroll, reports the first
 * visible position. It asks for the next page once that position reaches a trigger near the end of
 * the list. The trigger is recomputed when the item count changes, as the count minus a prefetch
 * distance derived from the threshold. Loading stays off until configure enables it, and reset
 * clears the trigger state.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class SellerRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private boolean enabled;
    private int loadTriggerPosition = -1;

    private int threshold;
    private int lastFirstVisiblePosition = -1;
    private LinearLayoutManager layoutManager;
    private SellerRecyclerViewScrollEventListener eventListener;

    private int resolveThreshold() {
        return threshold > 0 ? threshold : 10;
    }

    public SellerRecyclerViewScrollListener(LinearLayoutManager layoutManager, SellerRecyclerViewScrollEventListener listener) {
        this.layoutManager = layoutManager;
        this.eventListener = listener;
    }

    public void configure(boolean enabled, int threshold) {
        this.enabled = enabled;
        this.threshold = threshold;
    }

    /**
     * The default threshold of 10 gives max(7, 5) = 7, threshold 20 gives 10, threshold 4 gives 2
     * and threshold 1 gives 1, so the distance is never below 1.
     */
    protected int getPrefetchDistance() {
        int threshold = resolveThreshold();
        int maxDistance = 7;
        return threshold > maxDistance ? Math.max(maxDistance, threshold / 2) : Math.max(threshold / 2, 1);
    }

    /**
     * This receives the item count. With 30 items and a distance of 7 the trigger becomes 23, and
     * the trigger is recomputed only when the count is greater than the current trigger.
     */
    private void updateLoadTrigger(int childCount) {
        if (lastFirstVisiblePosition != childCount) {
            lastFirstVisiblePosition = childCount;
            if (childCount > loadTriggerPosition) {
                loadTriggerPosition = childCount - getPrefetchDistance();
            }
        }
    }

    private void checkAndNotify(int childCount, int firstVisiblePosition) {
        // An empty list, or a first position of 0 or -1 (the value when nothing is visible), never
        // triggers loading. Otherwise the request repeats on each scroll while the first visible
        // position stays at or past the trigger.
        if (childCount > 0 && firstVisiblePosition > 0) {
            if (!enabled) {
                return;
            }

            updateLoadTrigger(childCount);
            if (eventListener == null || loadTriggerPosition > firstVisiblePosition) {
                return;
            }
            eventListener.onLoadNextRequired();
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            return;
        }
        try {
            int totalItems = layoutManager.getItemCount();
            int firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
            if (eventListener != null) {
                eventListener.onFirstVisiblePositionChanged(firstVisiblePosition);
            }
            checkAndNotify(totalItems, firstVisiblePosition);
        } catch (Exception ignore) {
            return;
        }
    }

    /**
     * Clearing the recorded count makes the next scroll recompute the trigger even if the count
     * has not changed.
     */
    public void reset() {
        loadTriggerPosition = -1;
        lastFirstVisiblePosition = -1;
    }

}
