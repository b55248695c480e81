/*
 * Extends RecyclerView so that a drag along an axis the layout manager cannot scroll is reported
 * to a listener, which can then hand the gesture to a parent. onInterceptTouchEvent records the
 * rounded down point on ACTION_DOWN, and onTouchEvent measures each ACTION_MOVE against that point
 * using the system touch slop. The two handlers share downX and downY, so a move is measured
 * against the last down that passed through interception. Every event is still passed on to
 * RecyclerView afterwards, so a suggestion never changes what the touch handlers return.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class YieldScrollRecyclerView extends RecyclerView {

    private int downX;
    private int downY;

    /**
     * Values handed to the listener for a horizontal or a vertical yield. They are public and
     * mutable, so a caller can change what the listener receives.
     */
    public int horizontalDirection = 0;
    public int verticalDirection = 1;

    /**
     * Distance in pixels that a move must exceed before it counts as a drag, scaled for the screen
     * density.
     */
    private int touchSlop;

    /**
     * The callback set through setOnDetectCrossScrollIntention. It receives either
     * horizontalDirection or verticalDirection.
     */
    public interface onDetectCrossScrollIntention {
        /**
         * Suggests that the parent take over a scroll in the given direction, which this RecyclerView can't scroll
         */
        void suggestYieldScroll(int direction);
    }

    private onDetectCrossScrollIntention crossScrollListener;

    public YieldScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initTouchSlop();
    }

    private void initTouchSlop() {
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public YieldScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if(e.getAction() == MotionEvent.ACTION_DOWN){
            // Adding 0.5 before the cast rounds a non-negative coordinate to the nearest pixel.
            // For example, 10.6 becomes 11 and 10.4 becomes 10.
            downX = (int) (e.getX() + 0.5f);
            downY = (int) (e.getY() + 0.5f);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a layout manager there is no scroll axis to test, so the event goes straight to
        // RecyclerView.
        if(getLayoutManager() == null){
            return super.onTouchEvent(e);
        }

        boolean horizontalScrollEnable = getLayoutManager().canScrollHorizontally();
        boolean verticalScrollEnable = getLayoutManager().canScrollVertically();

        // if the user drags along an axis this RecyclerView can't scroll, suggest yielding the scroll
        if(e.getAction() == MotionEvent.ACTION_MOVE){
            int x = (int) (e.getX() + 0.5f);
            int y = (int) (e.getY() + 0.5f);
            int xDistance = x - downX;
            int yDistance = y - downY;

            // The move must be mostly horizontal and also longer than the slop. With a slop of 8,
            // a move of 20 right and 5 down fires, while 6 right and 2 down does not. Equal
            // distances on both axes fire neither check.
            if(!horizontalScrollEnable && Math.abs(xDistance) > Math.abs(yDistance) && Math.abs(xDistance) > touchSlop){
                if(crossScrollListener != null){
                    crossScrollListener.suggestYieldScroll(horizontalDirection);
                }
            }

            // Fires on each qualifying ACTION_MOVE, so the listener can be called many times
            // during one drag.
            if(!verticalScrollEnable && Math.abs(yDistance) > Math.abs(xDistance) && Math.abs(yDistance) > touchSlop){
                if(crossScrollListener != null){
                    crossScrollListener.suggestYieldScroll(verticalDirection);
                }
            }

        }

        return super.onTouchEvent(e);
    }

    /**
     * Null is accepted and stops the suggestions, because both calls check for it.
     */
    public void setOnDetectCrossScrollIntention(onDetectCrossScrollIntention yieldParentEventListener){
        this.crossScrollListener = yieldParentEventListener;
    }

}
