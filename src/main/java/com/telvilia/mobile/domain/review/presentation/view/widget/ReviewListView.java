/*
 * RecyclerView for review lists that turns scroll events into paging and visibility callbacks. A
 * listener added at construction sends state changes to dispatchIdleState, which reports visible
 * positions when idle and top or bottom hits. Scroll deltas go to notifyScrolled, which reports
 * offsets and the first visible item and asks the Callback for the next page when the user nears
 * the end. Paging state lives in a PageInfo that callers replace through applyPageInfo or
 * setPageInfo. Setting shouldScroll to false pins the list at its top.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.review.presentation.model.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewListView extends RecyclerView {
    private final Map cache;
    private Callback callback;
    private ReviewListView.FirstVisibleItemObserver firstVisibleItemObserver;
    private ReviewListView.ItemVisibleListener itemVisibleListener;
    /**
     * Cached by setLayoutManager, or fetched lazily on the first scroll; position lookups need a
     * LinearLayoutManager.
     */
    private LinearLayoutManager layoutManager;
    private PageInfo pageInfo;
    private boolean shouldScroll;
    private String impressLogName;

    public ReviewListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        cache = new HashMap();
        shouldScroll = true;
        initView();
    }

    /**
     * Runs on every scroll-state change. Only the visible-position report and the top check
     * require SCROLL_STATE_IDLE; the bottom checks fire for any state.
     */
    private void dispatchIdleState(final RecyclerView recyclerView, final int newState) {
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (newState == SCROLL_STATE_IDLE && itemVisibleListener != null) {
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            List<Integer> visiblePositionList = new ArrayList<>();

            // Inclusive range: first 4 and last 7 give [4, 5, 6, 7].
            for (int position = firstVisibleItemPosition; position <= lastVisibleItemPosition; position++) {
                visiblePositionList.add(position);
            }

            itemVisibleListener.onIdleItemVisible(visiblePositionList);
        }

        if (callback == null) {
            return;
        }

        final int itemTotalCount = layoutManager.getItemCount();
        // Bottom means the attached rows end at the last item, e.g. 30 items, first visible 25, 5
        // children. Single-item lists use the next check instead.
        if (itemTotalCount == firstVisibleItemPosition + layoutManager.getChildCount() && layoutManager.getItemCount() > 1) {
            callback.onScrollGetBottom();
            return;
        }

        // With a single tall item, bottom means scrolled to within 1000 pixels of the total scroll
        // range.
        if (layoutManager.getItemCount() == 1
                && recyclerView.computeVerticalScrollOffset() + 1000 > recyclerView.computeVerticalScrollRange()) {
            callback.onScrollGetBottom();
            return;
        }

        if (newState == SCROLL_STATE_IDLE && recyclerView.computeVerticalScrollOffset() == 0) {
            callback.onScrollGetTop();
        }
    }

    private void initView() {
        setClipToPadding(false);
        setClipChildren(false);

        pageInfo = new PageInfo();

        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        addOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ReviewListView.this.dispatchIdleState(recyclerView, newState);
            }

            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // While scrolling is disabled, any movement snaps back to position 0 and no scroll
                // callbacks are sent.
                if (!shouldScroll) {
                    final View child = ReviewListView.this.getChildAt(0);
                    if (child != null) {
                        ReviewListView.this.scrollToPosition(0);
                    }

                    return;
                }

                super.onScrolled(recyclerView, dx, dy);
                ReviewListView.this.notifyScrolled(dx, dy);
            }
        });
    }

    private void notifyScrolled(final int dx, final int dy) {
        if (callback != null) {
            callback.onScroll(dx, dy);
        }

        // The cast throws ClassCastException for a non-linear manager; scroll reporting then stops
        // here without paging.
        if (layoutManager == null) {
            try {
                layoutManager = (LinearLayoutManager) this.getLayoutManager();
            } catch (Exception e) {
                return;
            }
        }

        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        final int visibleItemCount = layoutManager.getChildCount();
        if (itemVisibleListener != null) {
            itemVisibleListener.onScrollItemVisible(firstVisibleItemPosition);
        }

        if (firstVisibleItemObserver != null) {
            firstVisibleItemObserver.onScroll(firstVisibleItemPosition, layoutManager.getChildAt(0));
        }

        // Despite its name, this holds the next page number, currentPage + 1.
        final int pageSize = pageInfo.getCurrentPage() + 1;

        // pageInfo 정보에서 loading 을 해야하는지 참고 하여 한다.
        if (!(pageInfo.getCurrentPage() == -1
                || pageSize >= pageInfo.getTotalPages()
                || pageInfo.getPageSize() >= pageInfo.getCurrentPage())) {
            // Reached only when a current page is set (not -1), the next page is below totalPages,
            // and pageSize is below currentPage. Here pageSize marks the page a request was last
            // sent from.
            final int itemTotalCount = layoutManager.getItemCount();
            // Requests when at most 20 rows remain beyond the visible window. For example, with
            // 100 items, 10 visible and first visible 70, the check is 90 <= 90, so a request is
            // sent.
            if (itemTotalCount - visibleItemCount <= 20 + firstVisibleItemPosition && callback != null) {
                callback.onGetNextPage(pageSize);
                // Recording currentPage in pageSize blocks repeat requests from later scroll
                // events until the current page moves above it.
                pageInfo.setPageSize(pageInfo.getCurrentPage());
            }
        }
    }

    public void resetPageInfo() {
        this.pageInfo = new PageInfo();
    }

    public int getFirstVisibleItemPosition() {
        // Returns -1 when no LinearLayoutManager is cached, the same value as
        // RecyclerView.NO_POSITION.
        return layoutManager == null ? -1 : layoutManager.findFirstVisibleItemPosition();
    }

    public int getLastVisibleItemPosition() {
        return layoutManager == null ? -1 : layoutManager.findLastVisibleItemPosition();
    }

    /**
     * offset is passed as the adapter position and padding as the pixel gap from the top. Negative
     * values, or no cached manager, make this a no-op.
     */
    public void scrollToOffset(final int offset, final int padding) {
        if (layoutManager != null && offset >= 0 && padding >= 0) {
            layoutManager.scrollToPositionWithOffset(offset, padding);
        }
    }

    /**
     * Null replaces the paging state with a new default PageInfo instead of keeping the old one.
     */
    public void applyPageInfo(final PageInfo pageInfo) {
        if (pageInfo == null) {
            this.resetPageInfo();
            return;
        }

        this.setPageInfo(pageInfo);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFirstVisibleItemObserver(
            FirstVisibleItemObserver firstVisibleItemObserver) {
        this.firstVisibleItemObserver = firstVisibleItemObserver;
    }

    public void setImpressLogName(final String impressLogName) {
        this.impressLogName = impressLogName;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);

        // Caches only linear managers and their subclasses; any other manager leaves the
        // previously cached one in place.
        if (layout instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) layout;
        }
    }

    public void setOnItemObservable(ItemVisibleListener listener) {
        this.itemVisibleListener = listener;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setShouldScroll(boolean shouldScroll) {
        this.shouldScroll = shouldScroll;
    }

    /**
     * onGetNextPage receives currentPage + 1; the other methods carry scroll deltas and the top
     * and bottom events.
     */
    public interface Callback {
        void onGetNextPage(int nextPage);

        void onScroll(int dx, int dy);

        void onScrollGetBottom();

        void onScrollGetTop();
    }

    public interface FirstVisibleItemObserver {
        void onScroll(int firstVisibleItem, View firstView);
    }

    public interface ItemVisibleListener {
        void onIdleItemVisible(List<Integer> currentItem);

        void onScrollItemVisible(int currentItem);
    }
}
