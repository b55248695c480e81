/*
 * Wires a ListView to a SlidingScrollController, sending the list's touch events to the
 * controller's handleTouch. The helper becomes the list's scroll listener and fans callbacks out
 * to registered listeners, with the controller registered first. The status listener is both the
 * controller's slide callback and a gate: when it reports dispatch disabled, callbacks are not
 * forwarded, though the latest scroll state is still recorded. Most other public methods pass
 * straight through to the controller.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ScrollControlHelper implements AbsListView.OnScrollListener {
    private SlidingScrollController slidingController;
    private OnScrollStatusListener statusListener;
    /**
     * Last state from onScrollStateChanged, kept even while dispatch is gated off.
     */
    private int scrollState;
    private List<AbsListView.OnScrollListener> scrollListeners = new ArrayList<>();

    public interface OnScrollStatusListener extends SlidingScrollController.OnSlideListener {
        /**
         * Override this method when an additional condition is needed
         * 스크롤 이벤트 전달 결정 조건이 추가로 필요할 경우 이 메소드를 구현한다.
         */
        boolean isDispatchEnabled();
    }

    /**
     * statusListener.isDispatchEnabled leads to 'false' position you can lock scroll event dispatching
     */
    public ScrollControlHelper(ListView listView, OnScrollStatusListener statusListener) {
        // The controller starts with an initial offset of 0; callers change it through
        // setInitialOffset.
        slidingController = new SlidingScrollController(listView.getContext(), 0, statusListener);
        slidingController.setListView(listView);
        this.statusListener = statusListener;

        // Replaces any scroll or touch listener already on the list; extra scroll listeners must
        // go through addScrollListener.
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // handleTouch returns false when its gesture detector handles a down or up event,
                // so the list still receives those.
                return slidingController.handleTouch(v, event);
            }
        });

        // Without this the controller never learns the scroll state, and its handleTouch ignores
        // moves unless the state is touch-scroll.
        addScrollListener(slidingController);
    }

    public void expand() {
        // Jumps to slide position 0 with no animation after cancelling any running one; with no
        // status listener only the cancel happens.
        slidingController.resetPosition(true);
    }

    public void collapse() {
        // startAnimation treats true as hideList, so this animates to position 0 over 200 ms, the
        // same end point expand reaches at once; nothing runs when already at 0.
        slidingController.animateReset(true);
    }

    public void setDragLimit(int value) {
        slidingController.setDragLimit(value);
    }

    public void setSlideEnabled(boolean enabled) {
        slidingController.setSlideEnabled(enabled);
    }

    public void addScrollListener(AbsListView.OnScrollListener listener) {
        // Duplicates are skipped by equality, so each listener gets each callback once.
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void removeScrollListener(AbsListView.OnScrollListener listener) {
        if (scrollListeners.contains(listener)) {
            scrollListeners.remove(listener);
        }
    }

    /**
     * This also drops the controller, which then stops receiving scroll state and its onScroll
     * reset logic.
     */
    public void clearScrollListeners() {
        scrollListeners.clear();
    }

    public int getInitialOffset() {
        return slidingController.getInitialOffset();
    }

    public void setInitialOffset(int value) {
        slidingController.setInitialOffset(value);
    }

    public void setSlideThreshold(int value) {
        slidingController.setSlideThreshold(value);
    }

    public boolean canScrollList() {
        return slidingController.canScrollList();
    }

    public int getScrollState() {
        return scrollState;
    }

    private boolean shouldDispatch() {
        // A null status listener means callbacks are always forwarded.
        return statusListener == null || statusListener.isDispatchEnabled();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;

        if (!shouldDispatch()) {
            return;
        }

        // Listeners run in the order added.
        for (AbsListView.OnScrollListener listener : scrollListeners) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!shouldDispatch()) {
            return;
        }

        for (AbsListView.OnScrollListener listener : scrollListeners) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
