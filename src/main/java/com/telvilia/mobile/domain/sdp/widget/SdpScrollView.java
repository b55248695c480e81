/*
 * A vertical scroll container for a product page. It puts every added section into one inner
 * LinearLayout, tells registered listeners about scroll changes, reports pull-down drags at the
 * top, and hands scrolling to a connected child section. fling() starts the normal fling and also
 * runs a separate OverScroller, used only to track velocity. computeScroll() watches for the
 * moment the scroll position plus the title bar height reaches the child's top. It then locks this
 * view's touch interception once and passes the current velocity to the child through onFling2.
 * The touch handlers share the pulling, lock and fling-pending flags with that handoff.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;

import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.List;

public class SdpScrollView extends NestedScrollView implements ConnectedScrollParent {
    /**
     * Holds each listener at most once; add and remove ignore null and duplicate listeners.
     */
    @NonNull
    private final List<OnScrollChangedListener> scrollListeners = new ArrayList<>();
    /**
     * Runs in parallel with the NestedScrollView fling only so its current velocity can be read;
     * it does not move this view.
     */
    @NonNull
    private final OverScroller scroller;
    private @Nullable
    OnPullListener pullListener;
    @Nullable
    private View dummyView;
    @NonNull
    LinearLayout contentLayout;
    /**
     * pulling is set by a downward drag past the touch slop that starts at scroll position 0.
     * interceptLocked stops this view from intercepting touches. flingStatus is set from outside
     * through setFlingStatus.
     */
    private boolean pulling, interceptLocked, flingStatus;
    private float startTouchY;
    private float lastTouchY;
    /**
     * Set when a fling starts, and cleared once the fling is handed to the child or a touch stops
     * it, so each fling is handed over at most once.
     */
    private boolean flingPending;
    private int touchSlop;
    private @Nullable
    ConnectedScrollChild scrollChild;
    /**
     * The child counts as reached when the scroll position plus this height meets the child's top.
     * Its offset is set to this view's height minus this value.
     */
    private int titleBarHeight;

    public SdpScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SdpScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // contentLayout and the scroller must exist before setupLayout, which uses the first and
        // is followed by code that relies on the second.
        contentLayout = new LinearLayout(context);
        scroller = new OverScroller(context);
        setupLayout(context);
    }

    private void setupLayout(@NonNull Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setFocusableInTouchMode(true);
        contentLayout.setClickable(true);
        contentLayout.setBackgroundColor(Color.WHITE);
        // A minimum height of the device height lets a short page still fill the screen.
        contentLayout.setMinimumHeight(DeviceInfoSharedPref.getDeviceHeight());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // super.addView is required here: this class's addView overrides put children into
        // contentLayout, so calling them would try to add the layout to itself.
        super.addView(contentLayout, layoutParams);
    }

    /**
     * Needs a child whose top is over 256 px. With a child top of 1500 and a title bar height of
     * 150, this is true from scrollY 1350. A child at top 256 or less never counts.
     */
    private boolean isChildScrolledOut() {
        return scrollChild != null &&
                scrollChild.getTop() > 256 &&
                getScrollY() + titleBarHeight >= scrollChild.getTop();
    }

    /**
     * Unlocks interception and flings with the negated velocity. Passing 3000 calls
     * super.fling(-3000), which scrolls back toward the top.
     */
    @Override
    public void onFling2(int velocityY) {
        setScrollLocked(false);
        super.fling(-velocityY);
    }

    public void addOnScrollChangedListener(@Nullable OnScrollChangedListener listener) {
        if (listener == null || scrollListeners.contains(listener)) {
            return;
        }
        scrollListeners.add(listener);
    }

    /**
     * When a dummy view exists, a non-negative index is moved up by one and capped at the child
     * count. With 3 children, index 2 becomes 3 and index 5 becomes 3. A negative index still
     * appends. Children without params get generateDefaultLayoutParams().
     */
    @Override
    public void addView(@Nullable View child, int index) {
        if (child == null) return;
        if (dummyView != null) {
            if (index >= 0) {
                index = Math.min(getAddedViewCount(), index + 1);
            }
        }
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = generateDefaultLayoutParams();
        }
        contentLayout.addView(child, index, layoutParams);
    }

    /**
     * Always appends to contentLayout, with default params when none are given.
     */
    @Override
    public void addView(@Nullable View child, @Nullable ViewGroup.LayoutParams params) {
        if (child == null) return;
        if (params == null) {
            contentLayout.addView(child, generateDefaultLayoutParams());
        } else {
            contentLayout.addView(child, params);
        }
    }

    /**
     * Registers the view for each role whose interface it implements. Only one pull listener and
     * one scroll child are kept, so a later view replaces an earlier one. The child's offset is
     * set here only if the title bar height is already positive; otherwise setTitleBarHeight sets
     * it later.
     */
    public void addChildView(@Nullable View view, int index) {
        addView(view, index);

        if (view instanceof OnScrollChangedListener) {
            addOnScrollChangedListener((OnScrollChangedListener) view);
        }
        if (view instanceof OnPullListener) {
            setOnPullListener((OnPullListener) view);
        }
        if (view instanceof ConnectedScrollChild) {
            ConnectedScrollChild connectedScrollChild = (ConnectedScrollChild) view;
            setConnectedScrollChild(connectedScrollChild);
            connectedScrollChild.setConnectedScrollParent(this);
            if (titleBarHeight > 0) {
                connectedScrollChild.setScrollOffset(getHeight() - titleBarHeight);
            }
        }
        if (view instanceof OnAddToSDPScrollView) {
            ((OnAddToSDPScrollView) view).onScrollViewReady(this);
        }
    }

    /**
     * While the shadow scroller runs, the first frame in which the child is reached during a
     * pending fling locks interception and passes the velocity to the child.
     * OverScroller.getCurrVelocity gives a magnitude as a float, which is cut to an int.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            if (isChildScrolledOut() && flingPending) {
                flingPending = false;
                if (scrollChild != null) {
                    setScrollLocked(true);
                    scrollChild.onFling2((int) scroller.getCurrVelocity());
                }
            }
        }
    }

    /**
     * The dummy is a plain View appended at the end. It matches none of the role interfaces, so
     * addChildView only adds it.
     */
    public void addDummyView() {
        addChildView(dummyView = new View(getContext()), -1);
    }

    @Override
    public void setScrollLocked(boolean locked) {
        interceptLocked = locked;
    }

    /**
     * The shadow scroller is restarted for every fling. An upward fling (negative velocity) that
     * starts with the child already reached gets no shadow fling, so computeScroll hands nothing
     * over.
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        flingPending = true;
        scroller.forceFinished(true);
        setScrollLocked(false);
        if (velocityY < 0 && isChildScrolledOut()) {
            return;
        }
        // The shadow fling starts at 0 and is limited to y between 0 and Integer.MAX_VALUE; only
        // its velocity is read.
        scroller.fling(0, 0, 0, velocityY, 0, 0, 0, Integer.MAX_VALUE, 0, 0);
    }

    public void removeOnScrollChangedListener(@Nullable OnScrollChangedListener listener) {
        if (listener == null || !scrollListeners.contains(listener)) {
            return;
        }
        scrollListeners.remove(listener);
    }

    public int getAddedViewCount() {
        return contentLayout.getChildCount();
    }

    @Nullable
    public View getDummyView() {
        return dummyView;
    }

    @Override
    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    /**
     * The pull listener is cleared whenever the removed view implements OnPullListener, whether or
     * not it is the one registered. The scroll child is cleared only if it is this exact view.
     */
    public void removeChildView(@Nullable View child) {
        contentLayout.removeView(child);
        if (child instanceof OnScrollChangedListener) {
            removeOnScrollChangedListener((OnScrollChangedListener) child);
        }
        if (child instanceof OnPullListener) {
            setOnPullListener(null);
        }
        if (child instanceof OnPullListener) {
            setOnPullListener(null);
        }
        if (child instanceof ConnectedScrollChild) {
            if (child == scrollChild) {
                scrollChild = null;
            }
        }
    }

    /**
     * Does nothing if oldChild is not in contentLayout. The new view goes in at the old index,
     * subject to the dummy-view shift in addView.
     */
    public void replaceChildView(@NonNull View oldChild, @NonNull View newChild) {
        int index = contentLayout.indexOfChild(oldChild);
        if (index >= 0) {
            removeChildView(oldChild);
            addChildView(newChild, index);
        }
    }

    public void setConnectedScrollChild(@Nullable ConnectedScrollChild scrollChild) {
        this.scrollChild = scrollChild;
    }

    public void setOnPullListener(@Nullable OnPullListener pullListener) {
        this.pullListener = pullListener;
    }

    /**
     * With a height of 2000 and a title bar of 150, the child gets an offset of 1850. Before
     * layout getHeight() is 0, so the offset would be negative.
     */
    public void setTitleBarHeight(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
        if (scrollChild != null) {
            scrollChild.setScrollOffset(getHeight() - this.titleBarHeight);
        }
    }
    /**
     * && binds tighter than ||, so interception stops when locked, or when the child is reached
     * while flingStatus is set. In that case ACTION_DOWN still stops the shadow fling and goes to
     * super so its gesture state starts fresh.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        if (interceptLocked || isChildScrolledOut() && flingStatus) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (!scroller.isFinished()) {
                    flingPending = false;
                    scroller.forceFinished(true);
                }
                super.onInterceptTouchEvent(ev);
            }
            return false;
        }
        // Any multi-touch event is intercepted.
        if (ev.getPointerCount() > 1) {
            return true;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                // The drag start is recorded only at scroll position 0, so a pull can only begin
                // from the top.
                if (getScrollY() == 0) {
                    startTouchY = ev.getRawY();
                    pulling = false;
                }
                if (!scroller.isFinished()) {
                    flingPending = false;
                    scroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float currentTouchY = ev.getRawY();
                if (getScrollY() == 0) {
                    if (!pulling && currentTouchY - startTouchY > touchSlop) {
                        pulling = true;
                    }
                }
                // An upward finger move with the child reached locks interception and lets the
                // child take the gesture.
                if (isChildScrolledOut()) {
                    if (currentTouchY < lastTouchY && scrollChild != null) {
                        setScrollLocked(true);
                        return false;
                    }
                }
                lastTouchY = currentTouchY;
                break;
            }
            case MotionEvent.ACTION_UP:
                pulling = false;
                break;
        }

        // An exception from the superclass is logged and treated as no interception.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception ex) {
            L.d(getClass().getSimpleName(), ex);
        }
        return false;
    }

    /**
     * Each listener also gets this view's current height.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener l2 : scrollListeners) {
            l2.onScrollChanged2(this, l, t, oldl, oldt, getHeight());
        }
    }

    @Override
    public void setFlingStatus(boolean flingingView) {
        flingStatus = flingingView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        int action = ev.getAction();

        if (ev.getPointerCount() > 1) {
            return true;
        }

        if (!isEnabled()) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pulling = false;
                startTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentTouchY = ev.getRawY();
                if (getScrollY() == 0) {
                    if (!pulling && currentTouchY - startTouchY > touchSlop) {
                        pulling = true;
                    }
                }
                float pullDistance = (currentTouchY - startTouchY) * 0.5f;
                if (pulling && pullDistance > 0 && pullListener != null) {
                    pullListener.onPull((int) pullDistance);
                    return true;
                } else if (isChildScrolledOut()) {
                    if (currentTouchY < lastTouchY) {
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(ev);
                    }
                }
                lastTouchY = currentTouchY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (pullListener != null) {
                        pullListener.onRelease();
                    }
                    return true;
                }
                break;
        }

        try {
            return super.onTouchEvent(ev);
        } catch (Exception ex) {
            L.d(getClass().getSimpleName(), ex);
        }
        return false;
    }

    /**
     * Used by addView for children that come without layout params.
     */
    @Override
    @NonNull
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
