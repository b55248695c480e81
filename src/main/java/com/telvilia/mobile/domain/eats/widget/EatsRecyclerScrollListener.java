/*
 * Tracks which items a LinearLayoutManager shows and reports them to an
 * EatsRecyclerExposeListener. On each scroll event it reports the first and last visible positions
 * only when they differ from the last report, while refreshVisiblePositions reports them
 * regardless. Scrolls with positive dy also report the last visible position separately.
 */
package com.telvilia.mobile.domain.eats.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EatsRecyclerScrollListener extends RecyclerView.OnScrollListener {
    private boolean scrolledDown = false;
    /**
     * Both start at -1, the value the layout manager returns when nothing is visible, so an empty
     * list is not reported until a report is forced.
     */
    private int lastFirstPosition = -1;
    private int lastLastPosition = -1;
    private LinearLayoutManager layoutManager;
    private EatsRecyclerExposeListener exposeListener;

    public EatsRecyclerScrollListener(LinearLayoutManager layoutManager, EatsRecyclerExposeListener exposeListener) {
        this.layoutManager = layoutManager;
        this.exposeListener = exposeListener;
    }

    private void notifyVisiblePositionChanged(boolean force) {
        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        final int lastPosition = layoutManager.findLastVisibleItemPosition();

        if (force || firstPosition != this.lastFirstPosition || lastPosition != this.lastLastPosition) {
            this.lastFirstPosition = firstPosition;
            this.lastLastPosition = lastPosition;
            exposeListener.onVisiblePositionChanged(firstPosition, lastPosition);
        }
    }

    /**
     * Forces a report even when the range matches the last one, for example after the data changes
     * without any scroll.
     */
    public void refreshVisiblePositions() {
        notifyVisiblePositionChanged(true);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        notifyVisiblePositionChanged(false);

        // Only a positive dy, where content moves toward later items, reports the last visible
        // position; purely horizontal scrolls have a dy of 0 and never get here.
        if (dy > 0) {
            scrolledDown = true;
            exposeListener.exposeLastBiggestViewCount(layoutManager.findLastVisibleItemPosition());
        }
    }
}
