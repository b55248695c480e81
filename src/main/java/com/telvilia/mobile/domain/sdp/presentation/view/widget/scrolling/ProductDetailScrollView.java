/*
 * Vertical scroll container that chains its scrolling to one connected child scroller and reports
 * pull-down gestures. It sizes the child to its own height, less the title bar height unless it
 * has a positive top margin, and repeats this on size, inset and title bar changes. A shadow
 * OverScroller mirrors each downward fling so that, once this view is at its bottom while the
 * child can still scroll, the remaining velocity is passed to the child; the child returns
 * leftover velocity through onFling. Touch handling gives upward drags to the child in that state
 * and turns downward drags from scroll top into onPull/onRelease callbacks.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductDetailScrollView extends NestedScrollView implements ConnectedScrollParent {
    /**
     * When true, interception stands down so the child gets gestures; cleared at each fling start
     * and when the child returns velocity.
     */
    public boolean interceptDisallowed;
    private ConnectedScrollChild scrollChild;
    /**
     * Used only to measure fling velocity for hand-off; nothing in this class scrolls the view
     * with it.
     */
    private final OverScroller overScroller;
    private boolean flingStatus;
    /**
     * Set by fling() and cleared at hand-off or by a touch down, so each fling is handed off at
     * most once.
     */
    private boolean flinging;
    private OnPullListener pullListener;
    /**
     * Raw Y of the previous move; a smaller current value means the finger is moving up.
     */
    private float lastRawY;
    private float downRawY;
    private boolean dragging;
    private int touchSlop;
    private int titleBarHeight;
    private final List scrollListeners = new ArrayList();

    public ProductDetailScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.overScroller = new OverScroller(context);
        this.setUpView(context);
    }

    private void setUpView(Context context) {
        this.setVerticalScrollBarEnabled(false);
        // 2 is View.OVER_SCROLL_NEVER, so no overscroll edge effect is drawn.
        this.setOverScrollMode(2);
        ViewConfiguration config = ViewConfiguration.get(context);
        this.touchSlop = config.getScaledTouchSlop();
        this.setOnApplyWindowInsetsListener((view, insets) -> {
            return this.onApplyWindowInsets(view, insets);
        });
    }

    private boolean hasTopMargin() {
        return this.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams)this.getLayoutParams()).topMargin > 0;
    }

    private void refreshChildHeightDeferred() {
        if (this.scrollChild == null) {
            return;
        }

        this.updateScrollChildHeight();
    }

    private WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (this.scrollChild != null) {
            // Posting runs the resize on a later turn of the UI thread's loop instead of during
            // inset dispatch; the runnable rechecks the child.
            this.post(() -> {
                this.refreshChildHeightDeferred();
            });
        }

        return insets;
    }

    private void updateScrollChildHeight() {
        if (this.scrollChild != null) {
            // Example: height 2000 and titleBarHeight 150 give the child 1850 without a positive
            // top margin, 2000 with one.
            final int count = this.hasTopMargin() ? this.getHeight() : this.getHeight() - this.titleBarHeight;
            this.scrollChild.resetConnectedScrollChildHeight(count);
        }
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        // Null and already-registered listeners are ignored, so each is called once per scroll
        // change.
        if (listener != null && !this.scrollListeners.contains(listener)) {
            this.scrollListeners.add(listener);
        }

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // The real fling advances first; computeScrollOffset then advances the shadow scroller and
        // is true while it runs. On the first such frame where the child qualifies, the flag is
        // cleared, interception is disabled and the current velocity, truncated to int, goes to
        // the child.
        if (this.overScroller.computeScrollOffset() && this.canFlingChild() && this.flinging) {
            this.flinging = false;
            if (this.scrollChild != null) {
                this.forceDisallowInterceptTouchEvent(true);
                this.scrollChild.onFling((int)this.overScroller.getCurrVelocity());
            }
        }

    }

    @Override
    public boolean disallowIntercept() {
        return this.interceptDisallowed;
    }

    public boolean canFlingChild() {
        // The child's top must exceed 256, this view must be unable to scroll further down, and
        // the child must still scroll down.
        return this.scrollChild != null && this.scrollChild.getTop() > 256 && !this.canScrollVertically(1) && this.scrollChild.canScrollDown();
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        this.flinging = true;
        this.overScroller.forceFinished(true);
        this.forceDisallowInterceptTouchEvent(false);
        // Positive velocity moves toward the content bottom, so the shadow fling tracks it; a
        // negative fling while the child qualifies leaves the shadow scroller finished, so nothing
        // is handed off. Starting at 0 with maximum Integer.MAX_VALUE means no bound stops it
        // early.
        if (velocityY >= 0 || !this.canFlingChild()) {
            this.overScroller.fling(0, 0, 0, velocityY, 0, 0, 0, 2147483647, 0, 0);
        }
    }

    @Override
    public void forceDisallowInterceptTouchEvent(boolean disallow) {
        this.interceptDisallowed = disallow;
    }

    @Override
    @Deprecated
    public int getTitleBarHeight() {
        return this.titleBarHeight;
    }

    public void removeOnScrollChangedListener(OnScrollChangedListener listener) {
        if (listener != null) {
            this.scrollListeners.remove(listener);
        }

    }

    public void refreshScrollChildHeight() {
        this.updateScrollChildHeight();
    }

    public void setTitleBarHeight(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
        this.updateScrollChildHeight();
    }

    public void setTitleBarHeightLegacy(int titleBarHeight) {
        this.setTitleBarHeight(titleBarHeight);
    }

    @Override
    public void onFling(int remainVelocity) {
        this.forceDisallowInterceptTouchEvent(false);
        // super.fling bypasses this class's override, so flinging stays unset and the shadow
        // scroller is not restarted; this velocity is not handed straight back to the child.
        super.fling(-remainVelocity);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The else branch runs when interception is disallowed, or the child qualifies while
        // flingStatus is set; it lets the child keep the gesture.
        if (!this.interceptDisallowed && (!this.canFlingChild() || !this.flingStatus)) {
            // Multi-finger events are claimed here and swallowed by onTouchEvent, which also
            // returns true for them.
            if (event.getPointerCount() > 1) {
                return true;
            } else {
                float rawYDiff;
                switch(event.getAction()) {
                    // Codes 0 to 3 are MotionEvent down, up, move and cancel. A down at scroll top
                    // arms pull detection; a down during a fling cancels any pending hand-off.
                    case 0:
                        if (this.getScrollY() == 0) {
                            this.downRawY = event.getRawY();
                            this.dragging = false;
                        }

                        if (!this.overScroller.isFinished()) {
                            this.flinging = false;
                            this.overScroller.forceFinished(true);
                        }
                        break;
                    case 1:
                        this.dragging = false;
                        break;
                    case 2:

                        float currentRawY = event.getRawY();
                        // Example: touchSlop 24 and downRawY 500 start a pull once the finger
                        // passes 524, only at scroll top.
                        if (this.getScrollY() == 0 && !this.dragging) {
                            rawYDiff = currentRawY - this.downRawY;
                            if (rawYDiff > (float)this.touchSlop) {
                                this.dragging = true;
                            }
                        }

                        // Upward finger motion while the child qualifies disables interception and
                        // leaves the event to the child; lastRawY is not updated on this return.
                        if (this.canFlingChild() && currentRawY < this.lastRawY && this.scrollChild != null) {
                            this.forceDisallowInterceptTouchEvent(true);
                            return false;
                        }

                        this.lastRawY = currentRawY;
                        break;
                    case 3:
                        this.dragging = false;
                }

                // Exceptions from the inherited intercept are logged and treated as not
                // intercepting.
                try {
                    return super.onInterceptTouchEvent(event);
                } catch (Exception e) {
                    L.d(this.getClass().getSimpleName(), new Object[]{e});
                    return false;
                }
            }
        } else {
            // Only a down reaches super, after the shadow fling stops; its result is ignored and
            // false is always returned.
            if (event.getAction() == 0) {
                if (!this.overScroller.isFinished()) {
                    this.flinging = false;
                    this.overScroller.forceFinished(true);
                }

                super.onInterceptTouchEvent(event);
            }

            return false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Iterator iterator = this.scrollListeners.iterator();

        while(iterator.hasNext()) {
            OnScrollChangedListener listener = (OnScrollChangedListener)iterator.next();
            // Listeners run in registration order, each also given this view's current height.
            listener.onScrollChanged(this, l, t, oldl, oldt, this.getHeight());
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateScrollChildHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (event.getPointerCount() > 1) {
            return true;
        } else if (!this.isEnabled()) {
            return false;
        } else {
            switch(action) {
                case 0:
                    // Unlike the intercept path, downRawY is recorded here at any scroll position.
                    this.dragging = false;
                    this.downRawY = event.getRawY();
                    break;
                case 1:
                case 3:
                    // Ending a pull consumes the release without passing it to super, so no fling
                    // starts from it.
                    if (this.dragging) {
                        this.dragging = false;
                        if (this.pullListener != null) {
                            this.pullListener.onRelease();
                        }

                        return true;
                    }
                    break;
                case 2:
                    float currentRawY = event.getRawY();
                    float diff;
                    if (this.getScrollY() == 0 && !this.dragging) {
                        diff = currentRawY - this.downRawY;
                        if (diff > (float)this.touchSlop) {
                            this.dragging = true;
                        }
                    }

                    // Pull distance is half the finger travel: down at 500, now 700 gives
                    // onPull(100). Without a listener, or with the finger back above the down
                    // point, scrolling proceeds normally.
                    diff = (currentRawY - this.downRawY) * 0.5F;
                    if (this.dragging && diff > 0.0F && this.pullListener != null) {
                        this.pullListener.onPull((int)diff);
                        return true;
                    }

                    // The event is rewritten as a down and dispatched to the children, starting a
                    // fresh gesture in the child; being changed in place, it also reaches
                    // super.onTouchEvent below as a down.
                    if (this.canFlingChild() && currentRawY < this.lastRawY) {
                        event.setAction(0);
                        super.dispatchTouchEvent(event);
                    }

                    this.lastRawY = currentRawY;
            }

            try {
                return super.onTouchEvent(event);
            } catch (Exception e) {
                L.d(this.getClass().getSimpleName(), new Object[]{e});
                return false;
            }
        }
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 stops this view scrolling by itself to bring a focused or requested child
        // rectangle on screen.
        return 0;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        return new FrameLayout.LayoutParams(-1, -2);
    }

    @Override
    public void setConnectedScrollChild(@Nullable ConnectedScrollChild child) {
        this.scrollChild = child;
    }

    @Override
    public void setFlingStatus(boolean flingStatus) {
        this.flingStatus = flingStatus;
    }

    public void setOnPullListener(@Nullable OnPullListener listener) {
        this.pullListener = listener;
    }
}
