/*
 * Scroll view that passes vertical scrolling to a connected child once the child's top edge
 * reaches the bottom of the title bar, and reports pull-down drags made at scroll position 0 to an
 * OnPullListener. Each fling also starts a shadow OverScroller, and computeScroll polls it: when
 * the child reaches the top while a fling is pending, this view locks itself and starts the
 * child's fling with the remaining speed. While locked (childFlinging) or while the child is at
 * the top with flingStatus set, onInterceptTouchEvent leaves touches to the child. The title bar
 * height sets the child's scroll offset as view height minus title bar height, which is recomputed
 * when window insets arrive. Scroll changes are sent to the registered listeners together with the
 * view height.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.scrolling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollChild;
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollParent;
import com.telvilia.mobile.domain.sdp.widget.OnPullListener;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailScrollView extends NestedScrollView implements
    ConnectedScrollParent {

    /**
     * Set from outside through setFlingStatus; when true and the child is at the top, touches are
     * not intercepted.
     */
    private boolean flingStatus;
    /**
     * True while the child owns scrolling. It is written only through setScrollLocked: set when a
     * fling or an upward drag is handed to the child, and cleared by fling and onFling2.
     */
    private boolean childFlinging;

    /**
     * Null turns off the hand-off; isChildAtTop returns false and the fling, drag and offset paths
     * skip the child.
     */
    private ConnectedScrollChild scrollChild;

    /**
     * Raw screen Y where the gesture started, the origin for pull distance; the intercept path
     * resets it only when scrollY is 0, so pulls are measured from the top.
     */
    private float downY;
    /**
     * Becomes true once a downward drag that starts at scroll position 0 passes touchSlop; while
     * it is set, moves go to the pull listener instead of scrolling.
     */
    private boolean dragging;

    private int touchSlop;
    /**
     * Pixels covered by the title bar. It is subtracted from the view height to get the child's
     * offset and added to scrollY in isChildAtTop.
     */
    private int titleBarHeight;

    @Nullable
    private OnPullListener pullListener;

    /**
     * Raw Y of the previous move; currentY < lastY means the finger is moving up, so the content
     * is moving toward the child.
     */
    private float lastY;

    /**
     * Once setFixedTitleBarHeight runs, this stays true and updateTitleBarHeight is ignored from
     * then on.
     */
    private boolean titleBarFixed;

    /**
     * Shadow scroller that never moves this view; it only replays each downward fling so
     * computeScroll can read the velocity still left when the child reaches the top.
     */
    @NonNull
    private final OverScroller scroller;
    /**
     * True from fling until the velocity is handed to the child in computeScroll, or until a touch
     * down cancels the shadow fling.
     */
    private boolean flingPending;

    @NonNull
    private final List<OnScrollChangedListener> scrollListeners = new ArrayList<>();

    public ProductDetailScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        initScrollView(context);
    }

    /**
     * Hides the scrollbar and the over-scroll effect, caches the platform touch slop used for pull
     * detection, and routes window insets to onApplyInsets.
     */
    private void initScrollView(@NonNull Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnApplyWindowInsetsListener(this::onApplyInsets);
    }

    /**
     * The child counts as at the top when its top is more than 256 px down and scrollY plus the
     * title bar height has reached it. For example, with a child top of 1200 and a title bar of
     * 150, this turns true once scrollY is at least 1050.
     */
    private boolean isChildAtTop() {
        return scrollChild != null && scrollChild.getTop() > 256 && getScrollY() + titleBarHeight >= scrollChild.getTop();
    }

    /**
     * The offset update is posted, so it runs on a later main-thread pass instead of during inset
     * dispatch. The insets are returned unchanged, so this view consumes none of them.
     */
    private WindowInsets onApplyInsets(View v, WindowInsets insets) {
        if (scrollChild != null) {
            post(this::updateChildHeight);
        }
        return insets;
    }

    /**
     * The offset is the visible height below the title bar: a view 2000 tall with a title bar of
     * 150 gives 1850. There is no null check here; the only caller posts this only when a child is
     * set.
     */
    private void updateChildHeight() {
        scrollChild.setScrollOffset(getHeight() - titleBarHeight);
    }

    /**
     * Unlocks and calls the base fling directly with the negated velocity, bypassing this class's
     * fling, so no new pending hand-off or shadow fling is armed.
     */
    @Override
    public void onFling2(int velocityY) {
        setScrollLocked(false);
        super.fling(-velocityY);
    }

    public void addScrollListener(@Nullable OnScrollChangedListener listener) {
        if (listener != null && !scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    /**
     * The base call advances this view's own fling first. computeScrollOffset is evaluated before
     * the other conditions, so the shadow scroller advances on every frame. The hand-off fires at
     * most once per fling because flingPending is cleared, and getCurrVelocity gives a speed
     * without direction, so the child always gets a non-negative value.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset() && isChildAtTop() && flingPending) {
            flingPending = false;
            if (scrollChild != null) {
                setScrollLocked(true);
                scrollChild.startFling((int) scroller.getCurrVelocity());
            }
        }
    }

    @Override
    public void setScrollLocked(boolean locked) {
        this.childFlinging = locked;
    }

    /**
     * The base fling moves this view. The shadow scroller is then restarted from 0 so its velocity
     * matches this fling, and the lock is released so touches go back to this view.
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        flingPending = true;
        scroller.forceFinished(true);
        setScrollLocked(false);
        // A negative velocity (toward the top) while the child is already at the top starts no
        // shadow fling; the forced-finished scroller makes computeScroll skip the hand-off.
        if (velocityY < 0 && isChildAtTop()) {
            return;
        }
        // The shadow scroller runs only on the y axis, from 0 with no upper bound, so its velocity
        // decays without being cut off by a limit.
        scroller.fling(0, 0, 0, velocityY, 0, 0, 0, Integer.MAX_VALUE, 0, 0);
    }

    @Override
    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    /**
     * Fixes the height for the lifetime of the view and recomputes the child's offset from the
     * current view height.
     */
    public void setFixedTitleBarHeight(int height) {
        titleBarFixed = true;
        titleBarHeight = height;
        if (scrollChild != null) {
            scrollChild.setScrollOffset(getHeight() - height);
        }
    }

    public void updateTitleBarHeight(int height) {
        // 고정된 타이틀 높이가 있으면 변경하지 않는다
        if (titleBarFixed) {
            return;
        }
        titleBarHeight = height;
        if (scrollChild != null) {
            scrollChild.setScrollOffset(getHeight() - height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull final MotionEvent ev) {
        // 자식이 스크롤을 가져간 상태에서는 intercept 하지 않는다
        if (childFlinging || isChildAtTop() && flingStatus) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // A touch during a pending hand-off cancels it. The base still sees the down so
                // its gesture state stays current, but this method returns false for every event
                // on this path.
                if (!scroller.isFinished()) {
                    flingPending = false;
                    scroller.forceFinished(true);
                }
                super.onInterceptTouchEvent(ev);
            }

            return false;
        }
        // Gestures with two or more pointers are always intercepted, and onTouchEvent consumes
        // them, so multi-touch never scrolls this view or reaches the child.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getScrollY() == 0) {
                    downY = ev.getRawY();
                    dragging = false;
                }
                if (!scroller.isFinished()) {
                    flingPending = false;
                    scroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getRawY();
                if (getScrollY() == 0 && !dragging && currentY - downY > touchSlop) {
                    dragging = true;
                }
                // An upward finger move with the child at the top locks this view and declines
                // interception, so the rest of the gesture goes to the child.
                if (isChildAtTop() && currentY < lastY && scrollChild != null) {
                    setScrollLocked(true);
                    return false;
                }
                lastY = currentY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Errors from the base intercept are logged and reported as not intercepted, instead of
        // being thrown out of touch dispatch.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            return false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each listener also receives this view's current height along with the standard scroll
        // positions.
        for (OnScrollChangedListener listener : scrollListeners) {
            listener.onScrollChanged2(this, l, t, oldl, oldt, getHeight());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent ev) {
        final int action = ev.getAction();
        // Checked before isEnabled, so multi-touch is consumed even when the view is disabled.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        if (!isEnabled()) {
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getRawY();
                if (getScrollY() == 0 && !dragging && currentY - downY > touchSlop) {
                    dragging = true;
                }
                // Pull distance is half the finger travel: a 100 px drag down from the start
                // reports onPull(50). The event is consumed only when a listener exists; without
                // one, the drag falls through to normal scrolling.
                float pixels = (currentY - downY) * 0.5f;
                if (dragging && pixels > 0) {
                    if (pullListener != null) {
                        pullListener.onPull((int) pixels);
                        return true;
                    }
                }
                // With the child at the top and the finger moving up, the same event is relabelled
                // as ACTION_DOWN and dispatched to the base. The relabelled event then also
                // reaches super.onTouchEvent below, so the base starts a fresh gesture at this
                // point.
                if (isChildAtTop() && currentY < lastY) {
                    ev.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(ev);
                }
                lastY = currentY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a pull notifies the listener and consumes the up or cancel, so the base
                // scroll view does not start a fling from it.
                if (dragging) {
                    dragging = false;
                    if (pullListener != null) {
                        pullListener.onRelease();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            return false;
        }
    }

    /**
     * Setting the child does not apply an offset; that happens on the next title bar update or
     * inset pass.
     */
    public void setConnectedScrollChild(@Nullable ConnectedScrollChild scrollChild) {
        this.scrollChild = scrollChild;
    }

    @Override
    public void setFlingStatus(boolean flingStatus) {
        this.flingStatus = flingStatus;
    }

    public void setOnPullListener(@Nullable OnPullListener pullListener) {
        this.pullListener = pullListener;
    }

    /**
     * Public entry that gives external inset dispatch the same handling as this view's own insets
     * listener.
     */
    public WindowInsets onWindowInsetsApplied(View v, WindowInsets insets) {
        return onApplyInsets(v, insets);
    }

    @Override
    @NonNull
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without layout params fill the width and wrap their height.
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
