/*
 * Connects a RecyclerView to a CompatSlidingScrollController and passes scroll callbacks on to
 * several listeners. The constructor registers this object as the list's scroll listener and
 * routes the list's touch events to the controller through TouchHookDispatcher. It also adds the
 * controller as the first entry of an internal listener list. Each scroll callback goes to every
 * listener in insertion order, but only while the optional status listener reports scroll as
 * valid.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol.legacy;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;

import java.util.ArrayList;
import java.util.List;

public class CompatScrollControlHelper extends RecyclerView.OnScrollListener {

    private OnScrollStatusListener statusListener;
    private int scrollState;
    private CompatSlidingScrollController slidingController;
    private List scrollListeners;

    public interface OnScrollStatusListener extends CompatSlidingScrollController.OnSlideListener {
        boolean isScrollValid();
    }

    public CompatScrollControlHelper(RecyclerView listView, OnScrollStatusListener statusListener) {
        // The controller starts with a slide range of 0, so drags and flings can only move the
        // slide to 0 until setSlideRange is called.
        this.slidingController = new CompatSlidingScrollController(listView.getContext(), 0, statusListener);
        this.scrollListeners = new ArrayList();
        this.slidingController.setListView(listView);
        this.statusListener = statusListener;
        listView.addOnScrollListener(this);
        TouchHookDispatcher.setViewOnTouchListener(listView, new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return slidingController.handleTouch(view, event);
            }
        });
        addScrollListener(slidingController);
    }

    private boolean isScrollAllowed() {
        // A null status listener means forwarding is always allowed.
        return !(statusListener != null && !statusListener.isScrollValid());
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        // Duplicates are ignored, so a listener is called at most once per event.
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public boolean isScrollable() {
        return slidingController.isScrollable();
    }

    public int getSlideRange() {
        return slidingController.getSlideRange();
    }

    public int getScrollState() {
        return scrollState;
    }

    /**
     * This also removes the sliding controller added by the constructor, which then stops
     * receiving scroll state and offsets.
     */
    public void clearScrollListeners() {
        scrollListeners.clear();
    }

    public void removeScrollListener(RecyclerView.OnScrollListener listener) {
        if (scrollListeners.contains(listener)) {
            scrollListeners.remove(listener);
        }
    }

    public void setSlideRange(int range) {
        slidingController.setSlideRange(range);
    }

    public void setTopOffset(int topOffset) {
        slidingController.setTopOffset(topOffset);
    }

    public void resetSlide() {
        slidingController.snapSlide(true);
    }

    public void hideSlide() {
        slidingController.hideSlide(true);
    }

    public void onScrollStateChanged(RecyclerView view, int newState) {
        // The state is stored before the gate, so getScrollState follows changes even while
        // forwarding is blocked.
        scrollState = newState;
        if (!isScrollAllowed()) {
            return;
        }
        // Listeners must not add or remove entries from inside a callback, because changing the
        // ArrayList during this loop throws ConcurrentModificationException.
        for (RecyclerView.OnScrollListener l : (List<RecyclerView.OnScrollListener>) scrollListeners) {
            l.onScrollStateChanged(view, newState);
        }
    }

    /**
     * RecyclerView passes the horizontal and vertical scroll deltas in the two int arguments.
     */
    public void onScrolled(RecyclerView view, int firstVisibleItem, int visibleItemCount) {
        if (!isScrollAllowed()) {
            return;
        }
        for (RecyclerView.OnScrollListener l : (List<RecyclerView.OnScrollListener>) scrollListeners) {
            l.onScrolled(view, firstVisibleItem, visibleItemCount);
        }
    }

}
