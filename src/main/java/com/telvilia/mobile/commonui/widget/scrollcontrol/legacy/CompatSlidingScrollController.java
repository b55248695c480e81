/*
 * Moves a slide position between 0 and slideRange in response to touch gestures and list
 * scrolling, and reports each change to an OnSlideListener. Touch events arrive in handleTouch,
 * which feeds a GestureDetector for flings and adds up small upward drags. Scroll state and
 * offsets arrive through the OnScrollListener callbacks. Both paths end in animateSlide, which
 * runs a ValueAnimator toward 0 or slideRange, or in snapSlide, which jumps there at once.
 * setListView must be called before the list-dependent checks can run.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol.legacy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CompatSlidingScrollController extends RecyclerView.OnScrollListener {

    private GestureDetector gestureDetector;
    private float lastTouchY;
    private Context context;
    private boolean animationEnabled;
    /**
     * Current slide offset between 0 and slideRange; it is the same value that is reported to the
     * listener.
     */
    private float slidePosition;
    /**
     * Upward finger travel added up during a drag; it is reset on each onDown and while
     * slidePosition is at least 1.
     */
    private float dragOffset;
    private ValueAnimator slideAnimator;
    private int slideRange;
    private OnSlideListener slideListener;
    private int slideThreshold;
    private float density;
    private int flingVelocity;
    private int flingThreshold;
    private int scrollState;
    private RecyclerView listView;
    private int topOffset;

    public interface OnSlideListener {
        void onSlideScrollY(float scrollY);
    }

    public CompatSlidingScrollController(Context context, int slideRange, OnSlideListener slideListener) {
        this.scrollState = 0;
        this.slidePosition = 0.0f;
        this.dragOffset = 0.0f;
        this.animationEnabled = true;
        this.context = context;
        this.slideRange = slideRange;
        this.slideListener = slideListener;
        this.density = context.getResources().getDisplayMetrics().density;
        // Largest finger movement per event, in pixels, that handleTouch still counts toward
        // dragOffset: 25dp, for example 75 px at density 3.
        this.flingThreshold = (int) (25.0f * density);
        initGestureDetector();
    }

    private void cancelAnimation() {
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
    }

    private int getVelocityLimit() {
        return flingVelocity;
    }

    private void initGestureDetector() {
        // Minimum fling speed in pixels per second, 200dp doubled: (int)(200*3)*2 = 1200 at
        // density 3.
        flingVelocity = ((int) (200.0f * density)) * 2;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            public boolean onDown(MotionEvent e) {
                // Starts each gesture with no drag added up; returning true makes handleTouch
                // return early on every ACTION_DOWN.
                dragOffset = 0.0f;
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A positive velocityY is a downward fling and targets 0; a negative one beyond
                // the limit targets slideRange; slower flings are left unconsumed.
                if (velocityY > flingVelocity) {
                    animateSlide(true, true, velocityY);
                    return true;
                } else if (velocityY < (-flingVelocity)) {
                    animateSlide(false, true, velocityY);
                    return true;
                }
                return false;
            }

        });
    }

    private void animateSlide(boolean isOnTop, boolean isOnControlled, float velocityY) {
        int toScrollY = 0;
        int duration = 200;
        float oldScrollY = getSlidePosition();
        int velocityLimit = getVelocityLimit();
        // newScrollY is the distance to the target, not the target itself: with slideRange 300 and
        // old position 120 it is -120 toward 0 or 180 toward slideRange.
        float newScrollY = isOnTop ? -oldScrollY : slideRange - oldScrollY;
        // Uncontrolled requests animate only when the distance is non-zero; controlled ones
        // restart even when the slide is already at the target.
        if (isOnControlled || oldScrollY != oldScrollY + newScrollY) {
            // Only one animator drives slidePosition, so any running one is cancelled first.
            cancelAnimation();
            slideAnimator = ValueAnimator.ofFloat(new float[]{oldScrollY, oldScrollY + newScrollY});
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float scrollY = ((Float) animation.getAnimatedValue()).floatValue();
                    setSlidePosition(scrollY);
                    // The listener is called without a null check, so animating requires a
                    // non-null slideListener.
                    slideListener.onSlideScrollY(scrollY);
                }

            });
            boolean isOnAnimatingScroll = false;
            // The timing and list-scroll adjustments below apply only while the list shows its
            // first item.
            if (listView != null && animationEnabled && CompatListViewUtil.getFirstVisiblePosition(listView) == 0) {
                isOnAnimatingScroll = true;
            }
            if (isOnAnimatingScroll) {
                if (newScrollY <= 0.0f) {
                    // A fast downward fling toward 0 shortens the animation in proportion: a limit
                    // of 1200 and a velocity of 2400 give 200 * 0.5 = 100 ms; slower flings keep
                    // 200 ms.
                    if (((float) velocityLimit) < velocityY) {
                        duration = (int) (200.0f * Math.abs(((float) velocityLimit) / velocityY));
                    }
                } else {
                    // When moving toward slideRange, the part of the distance beyond topOffset
                    // goes to smoothScrollBy if it stays below the first child's bottom: distance
                    // 300, topOffset 100 and bottom 400 give 200, while a bottom of 150 gives no
                    // scroll.
                    int firstChildBottom = listView.getChildAt(0) != null ? listView.getChildAt(0).getBottom() : 0;
                    if (newScrollY - topOffset < firstChildBottom) {
                        toScrollY = (int) (newScrollY - ((float) topOffset));
                    }
                    if (toScrollY > 0) {
                        listView.smoothScrollBy(toScrollY, 500);
                    }
                }
            }
            slideAnimator.setDuration((long) duration);
            slideAnimator.start();
        }
    }

    /**
     * Returns false with no list, no adapter or no attached child. It also returns false at
     * position 0 when every adapter item is attached and their heights fit within the list height
     * plus slideRange. Example: heights totalling 1800 px, list height 1600 and range 300 give
     * 1800 <= 1900, so false.
     */
    public boolean isScrollable() {
        boolean scrollable = true;
        if (listView == null || listView.getAdapter() == null) {
            return false;
        }
        int listViewItemCount = listView.getChildCount();
        if (listViewItemCount == 0) {
            return false;
        }
        int scrollY = CompatListViewUtil.getFirstVisiblePosition(listView);
        // Away from position 0 the list always counts as scrollable.
        if (scrollY == 0) {
            int topPosition = scrollY + listViewItemCount;
            int i = 0;
            int listViewHeight = 0;
            while (true) {
                int current = i;
                if (current >= listViewItemCount) {
                    break;
                }
                listViewHeight += listView.getChildAt(current).getHeight();
                i = current + 1;
            }
            if (topPosition >= listView.getAdapter().getItemCount() && listViewHeight <= listView.getHeight() + slideRange) {
                scrollable = false;
            }
            return scrollable;
        }
        return true;
    }

    public int getSlideRange() {
        return slideRange;
    }

    public float getSlidePosition() {
        return slidePosition;
    }

    public boolean handleTouch(View v, MotionEvent event) {
        boolean handled = true;
        // The masked action codes are ACTION_DOWN (0), ACTION_UP (1) and ACTION_MOVE (2).
        switch (event.getAction() & 255) {
            case 0:
            case 1:
                // onDown always returns true, so ACTION_DOWN returns here without updating
                // lastTouchY; the first move of a press is then compared with the last position of
                // the earlier gesture.
                if (gestureDetector.onTouchEvent(event)) {
                    return false;
                }
                break;
            case 2:
                // Drags are counted only while the list is dragging (state 1) and the finger has
                // moved no more than flingThreshold since the last event.
                if (scrollState != 1 || flingThreshold < Math.abs(event.getY() - lastTouchY)) {
                    break;
                } else if (slidePosition < 1.0f) {
                    // Moving up lowers y, which raises dragOffset.
                    dragOffset -= event.getY() - lastTouchY;
                    // Beyond twice the slide range minus slideThreshold (300 px for range 150 and
                    // threshold 0), the slide jumps to 1 and animates to slideRange; a
                    // slidePosition of 1 also stops further adding up.
                    if (dragOffset > ((float) ((slideRange * 2) - slideThreshold))) {
                        slidePosition = 1.0f;
                        animateSlide(false, true, 0.0f);
                        break;
                    }
                } else {
                    dragOffset = 0.0f;
                    break;
                }
                break;
        }
        lastTouchY = event.getY();
        // Every event that does not return early reaches the detector here, so DOWN and UP events
        // it declined are fed to it twice.
        if (gestureDetector == null || !gestureDetector.onTouchEvent(event)) {
            handled = false;
        }
        return handled;
    }

    public void setSlideRange(int range) {
        slideRange = range;
    }

    public void setSlidePosition(float scrollY) {
        slidePosition = scrollY;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public void snapSlide(boolean isOnTop) {
        cancelAnimation();
        // Without a listener the call only cancels the animation and leaves slidePosition
        // unchanged.
        if (slideListener == null) {
            return;
        }
        if (isOnTop) {
            setSlidePosition(0.0f);
            slideListener.onSlideScrollY(0.0f);
            return;
        }
        setSlidePosition(slideRange);
        slideListener.onSlideScrollY((float) slideRange);
    }

    public void onScrollStateChanged(RecyclerView view, int newState) {
        scrollState = newState;
    }

    public void onScrolled(RecyclerView view, int firstVisibleItem, int visibleItemCount) {
        int topFirstVisibleChild = CompatListViewUtil.getFirstVisiblePosition(view);
        // The first visible position is used as a child index; both branches below need it to be
        // 0, where it names the first attached child.
        int appBarTop = view.getChildAt(topFirstVisibleChild) != null ? view.getChildAt(topFirstVisibleChild).getBottom() : 0;
        if (topOffset <= appBarTop) {
            // Dragging back to the first item while fully slid, with a positive range, animates
            // toward 0 starting from slideRange - 1. Otherwise, at the first item, any non-zero
            // position jumps straight to 0.
            if (topFirstVisibleChild == 0 && slidePosition >= ((float) slideRange) && slideRange > 0 && scrollState == 1) {
                slidePosition = (float) (slideRange - 1);
                slideTo(true, true);
            } else if (topFirstVisibleChild == 0 && slidePosition != 0.0f) {
                snapSlide(true);
            }
        }
    }

    public void hideSlide(boolean isOnTop) {
        animateSlide(isOnTop, false, 0.0f);
    }

    public void slideTo(boolean isOnTop, boolean isOnControlled) {
        animateSlide(isOnTop, isOnControlled, 0.0f);
    }

    public void setListView(RecyclerView listView) {
        this.listView = listView;
    }

}
