/*
 * Extends RecyclerView with scroll-driven paging, top and bottom callbacks, and timing of review
 * impressions. A scroll listener installed at construction sends each scroll to dispatchScrolled.
 * That method reports the first visible position and asks the callback for the next page near the
 * end of the list. Each scroll-state change goes to handleScrollState, which reports the visible
 * range on idle and signals reaching the top or bottom. updateImpressions takes a list of visible
 * positions, opens a timed entry for each newly visible review and closes and sends those that
 * left view; flushImpressLogs closes all open entries. Paging and the position queries depend on a
 * LinearLayoutManager being cached, either by setLayoutManager or lazily on the first scroll.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImpressLogVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReviewListView extends RecyclerView {

    private Callback callback;
    /**
     * Paging state; it starts as a fresh PageInfo so the paging checks in dispatchScrolled have an
     * object to read, and it is replaced by setPageInfo, applyPageInfo or resetPageInfo.
     */
    private PageInfo pageInfo;
    /**
     * Cached linear layout manager used by the position queries; null until setLayoutManager
     * receives a LinearLayoutManager or the first scroll resolves it.
     */
    private LinearLayoutManager layoutManager;
    private ItemVisibleListener itemVisibleListener;
    private FirstVisibleItemObserver firstVisibleItemObserver;

    /**
     * Only checked for emptiness: when null or empty, finished impressions are dropped instead of
     * sent.
     */
    private String impressLogName;
    /**
     * When false, every scroll snaps back to the top, and no scroll callbacks or paging run.
     */
    private boolean shouldScroll = true;
    /**
     * Open impressions keyed by adapter position, holding at most one entry per position; an entry
     * lives from when its review becomes visible until it leaves the visible set or is flushed.
     */
    private final Map<Integer, ReviewImpressLogVO> impressLogs = new HashMap<>();

    public ReviewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A null argument swaps in a fresh PageInfo instead of storing null, so later paging reads
     * never see null.
     */
    public void applyPageInfo(PageInfo pageInfo) {
        if (pageInfo == null) {
            resetPageInfo();
        } else {
            setPageInfo(pageInfo);
        }
    }

    /**
     * Runs for every scroll while scrolling is enabled: it forwards the delta, reports the first
     * visible position to both listeners, then decides whether to request the next page.
     */
    private void dispatchScrolled(int dx, int dy) {
        if (callback != null) {
            callback.onScrollChanged(dx, dy);
        }

        // Resolves the manager lazily when setLayoutManager was not given a LinearLayoutManager; a
        // manager of another type fails the cast, and this scroll is then ignored.
        if (layoutManager == null) {
            try {
                layoutManager = (LinearLayoutManager) getLayoutManager();
            } catch (Exception ignore) {
                return;
            }
        }

        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int visibleChildCount = layoutManager.getChildCount();

        if (itemVisibleListener != null) {
            itemVisibleListener.onFirstItemChanged(firstPos);
        }

        if (firstVisibleItemObserver != null) {
            firstVisibleItemObserver.onFirstVisibleItemChanged(firstPos, layoutManager.getChildAt(0));
        }

        // The page to request is the one after the last loaded page.
        int page = pageInfo.getCurrentPage() + 1;

        // No request is made while nothing is loaded yet (current page -1), when the next page
        // would be past the last one, or when the current page has already been requested; e.g.
        // current 2 of 5 with selected 2 skips, while selected 1 requests page 3.
        if (pageInfo.getCurrentPage() == -1 || page >= pageInfo.getTotalPages() || pageInfo.getSelectedPage() >= pageInfo.getCurrentPage()) {
            return;
        }

        // Request the next page once the list is within 20 items of its end
        if ((layoutManager.getItemCount() - visibleChildCount) <= (firstPos + 20)) {
            // Example: 60 items with 10 attached children and first visible 30 gives 50 <= 50, so
            // the request fires. Recording the current page as selected makes the guard above skip
            // further requests until the loaded page advances.
            if (callback != null) {
                callback.onLoadMore(page);
                pageInfo.setSelectedPage(pageInfo.getCurrentPage());
            }
        }
    }

    /**
     * Finished impressions are sent with the total element count as text, or an empty string when
     * pageInfo is null.
     */
    private void logImpression(ReviewImpressLogVO log) {
        if (StringUtil.isEmpty(impressLogName)) {
            return;
        }

        ReviewListLogInteractor.sendImpressionLog(log, String.valueOf(pageInfo != null ? pageInfo.getTotalElements() : ""));
    }

    /**
     * Clipping is turned off on the list and its children so content can draw into the padding,
     * and pageInfo gets a default before any scroll can read it.
     */
    private void initView() {
        setClipToPadding(false);
        setClipChildren(false);

        pageInfo = new PageInfo();
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                handleScrollState(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // While scrolling is disabled, keep the list pinned to the top
                if (!shouldScroll) {
                    // Snaps back only while at least one child is attached; dispatchScrolled is
                    // skipped in this branch.
                    if (getChildAt(0) != null) {
                        scrollToPosition(0);
                    }
                } else {
                    super.onScrolled(recyclerView, dx, dy);

                    dispatchScrolled(dx, dy);
                }
            }
        });
    }

    /**
     * Opens an impression for a visible review at this adapter position, stamped with the current
     * time. Reviews with empty content and positions already tracked are skipped, so repeated
     * calls do not restart the timer.
     */
    private void recordImpression(ReviewBaseAdapter adapter, int position, ReviewContentVO reviewContent) {
        if (reviewContent == null) {
            return;
        }

        if (StringUtil.isNotEmpty(reviewContent.getContent()) && !impressLogs.containsKey(position)) {

            // The logged position comes from adapter.findPosition for this id, while the map key
            // stays the adapter position passed in.
            String reviewId = String.valueOf(reviewContent.getReviewId());
            int photoCount = (CollectionUtil.isNotEmpty(reviewContent.getAttachments())) ? reviewContent.getAttachments().size() : 0;
            long startAt = Calendar.getInstance().getTimeInMillis();
            // A positive product review id marks a product review; otherwise the review is logged
            // as a seller review.
            ReviewConstants.ReviewTarget target = reviewContent.getReviewId() > 0L ? ReviewConstants.ReviewTarget.PRODUCT : ReviewConstants.ReviewTarget.SELLER;

            // Seller reviews carry no product review id, so the seller review id is logged instead
            impressLogs.put(position, new ReviewImpressLogVO(adapter.findPosition(reviewId),
                    reviewContent.getReviewId() > 0L ? reviewContent.getReviewId() : reviewContent.getSellerReviewId(),
                    reviewContent.getProductId(), reviewContent.getVendorItemId(), reviewContent.getRating(),
                    reviewContent.getCommentCount(), photoCount, startAt, target));
        }
    }

    /**
     * Called on each scroll-state change. On idle, the inclusive range from first to last visible
     * position goes to the item listener, e.g. 3 to 6 gives [3, 4, 5, 6]. After that, at most one
     * of bottom or top is signalled, with bottom checked first.
     */
    private void handleScrollState(@NonNull RecyclerView recyclerView, int newState) {
        int firstCompletePo = layoutManager.findFirstVisibleItemPosition();

        if (newState == SCROLL_STATE_IDLE && itemVisibleListener != null) {
            int lastCompletePo = layoutManager.findLastVisibleItemPosition();
            List<Integer> visiblePo = new ArrayList<>();
            for (int i = firstCompletePo; i <= lastCompletePo; i++) {
                visiblePo.add(i);
            }

            itemVisibleListener.onItemsVisible(visiblePo);
        }

        if (callback == null) {
            return;
        }

        // Bottom is reached when the attached children cover the last item, e.g. 20 items with
        // first visible 14 and 6 children; this case does not require the idle state.
        if (layoutManager.getItemCount() == firstCompletePo + layoutManager.getChildCount() && layoutManager.getItemCount() > 1) {
            callback.onReachedBottom();
        } else if (layoutManager.getItemCount() == 1 && (recyclerView.computeVerticalScrollOffset() + 1000) > recyclerView.computeVerticalScrollRange()) {
            callback.onReachedBottom();
        } else if (newState == SCROLL_STATE_IDLE && (recyclerView.computeVerticalScrollOffset() == 0)) {
            callback.onReachedTop();
        }
    }

    /**
     * A negative position or offset, or no cached linear layout manager, makes this a no-op.
     */
    public void scrollToPositionOffset(int position, int offset) {
        if (layoutManager != null && position >= 0 && offset >= 0) {
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Returns -1 when no linear layout manager has been cached; the last-position query below
     * follows the same rule.
     */
    public int getFirstVisibleItemPosition() {
        if (layoutManager == null) {
            return -1;
        }

        return layoutManager.findFirstVisibleItemPosition();
    }

    public int getLastVisibleItemPosition() {
        if (layoutManager == null) {
            return -1;
        }

        return layoutManager.findLastVisibleItemPosition();
    }

    /**
     * Closes every open impression: each gets its duration from its start time to now and is sent,
     * and the map ends empty. The keys are copied first because entries are removed during the
     * loop.
     */
    public void flushImpressLogs() {
        if (impressLogs.isEmpty()) {
            return;
        }

        for (Integer key : new HashSet<>(impressLogs.keySet())) {
            ReviewImpressLogVO impressLog = impressLogs.remove(key);
            long endAt = new Date().getTime();
            long duration = endAt - impressLog.getStartAt();
            impressLog.setDuration(duration);

            logImpression(impressLog);
        }
    }

    /**
     * Compares the given visible positions with the open impressions: positions no longer present
     * are closed and sent, and new ones are opened. Null or empty input leaves all impressions
     * open.
     */
    public void updateImpressions(final ReviewBaseAdapter adapter, List<Integer> positions) {
        if (CollectionUtil.isEmpty(positions)) {
            return;
        }

        final Set<Integer> oldKeys = new HashSet<>(impressLogs.keySet());

        final List<Integer> newPositions = new ArrayList<>();
        for (int i : positions) {
            // Negative entries, such as a no-position value, are dropped.
            if (i < 0) {
                continue;
            }

            // With more than two positions, entries equal to the first or last value are left out,
            // so only inner positions count, e.g. [3, 4, 5, 6] keeps [4, 5]; two or fewer are kept
            // whole.
            if (positions.size() <= 2 || (i != positions.get(0) && i != positions.get(positions.size() - 1))) {
                newPositions.add(i);
            }
        }

        List<Integer> addPositions = (List<Integer>) CollectionUtil.filter(newPositions,
                new Predicate<Integer>() {
                    @Override
                    public boolean apply(Integer item) {
                        return !oldKeys.contains(item);
                    }
                });

        List<Integer> removedPositions = (List<Integer>) CollectionUtil.filter(oldKeys,
                new Predicate<Integer>() {
                    @Override
                    public boolean apply(Integer item) {
                        return !newPositions.contains(item);
                    }
                });

        // Remove from visible positions
        for (Integer key : removedPositions) {
            ReviewImpressLogVO impressLog = impressLogs.remove(key);
            long endAt = new Date().getTime();
            long duration = endAt - impressLog.getStartAt();
            impressLog.setDuration(duration);

            logImpression(impressLog);
        }

        // Add to visible positions
        for (Integer newPo : addPositions) {
            // A null adapter or a non-review item opens nothing, so that position is offered again
            // on the next call.
            Object item = (adapter == null) ? null : adapter.getItem(newPo);

            if (item instanceof ReviewContentVO) {
                recordImpression(adapter, newPo, (ReviewContentVO) item);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFirstVisibleItemObserver(FirstVisibleItemObserver observer) {
        this.firstVisibleItemObserver = observer;
    }

    public void setImpressLogName(String impressLogName) {
        this.impressLogName = impressLogName;
    }

    /**
     * Caches the manager only when it is a LinearLayoutManager; any other type leaves the
     * previously cached value in place.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);

        if (layout instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) layout;
        }
    }

    public void setOnItemObservable(ItemVisibleListener itemVisibleListener) {
        this.itemVisibleListener = itemVisibleListener;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setShouldScroll(boolean shouldScroll) {
        this.shouldScroll = shouldScroll;
    }

    public void resetPageInfo() {
        pageInfo = new PageInfo();
    }

    /**
     * onLoadMore receives the page after the current one; onReachedTop and onReachedBottom come
     * from scroll-state changes, and onScrollChanged from every enabled scroll.
     */
    public interface Callback {
        void onReachedTop();

        void onReachedBottom();

        void onLoadMore(int page);

        void onScrollChanged(int dx, int dy);
    }

    /**
     * onItemsVisible fires on idle with the visible range; onFirstItemChanged fires on every
     * enabled scroll, even when the position has not changed.
     */
    public interface ItemVisibleListener {
        void onItemsVisible(List<Integer> visiblePositions);

        void onFirstItemChanged(int firstPos);
    }

    /**
     * Receives the first visible position together with the first attached child, which is null
     * when nothing is attached.
     */
    public interface FirstVisibleItemObserver {
        void onFirstVisibleItemChanged(int position, View itemView);
    }
}
