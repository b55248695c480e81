/*
 * A RelativeLayout base for a banner that reacts to a list scrolling in the host screen. When the
 * banner is attached to a window, it takes the host activity's body fragment as its
 * IListItemScrollListener. Only in a BrandShopProductListActivityMarker host does it listen for
 * view-tree scroll changes and over-scroll deltas. Scroll changes give the ratio of the banner
 * hidden under the title bar; this ratio drives a parallax offset and is reported to the fragment.
 * Over-scroll deltas build up scrollOffset, which stretches the image while the scroll state is 1
 * and animates it back afterwards. Subclasses supply the views and the concrete sizing and
 * scrolling.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.widget.list.OverScrollDetectListView;
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public abstract class AbstractBaseTitleBanner extends RelativeLayout implements OverScrollDetectListView.OnOverScrollListener {
    /**
     * Upper bound on the absolute value of scrollOffset. initOverScroll sets it to half the banner
     * height, and subclasses may replace it through setMaxOverScrollDistance.
     */
    private int maxOverScrollDistance;
    private OverScrollDetectListView overScrollListView;
    private IListItemScrollListener scrollListener;
    /**
     * Sum of the over-scroll deltas accepted so far; 0 means the image is at its resting size, and
     * this skips the reset loop.
     */
    private int scrollOffset;

    public AbstractBaseTitleBanner(Context context) {
        super(context);
        this.scrollOffset = 0;
        initViews();
    }

    public AbstractBaseTitleBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scrollOffset = 0;
        initViews();
    }

    public AbstractBaseTitleBanner(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.scrollOffset = 0;
        initViews();
    }

    /**
     * Polls through the view's message queue. While the listener's scroll state stays 1, the
     * runnable reposts itself; once the state changes, the offset is zeroed and the subclass
     * animates back. Every accepted delta starts another chain, and the offset check ends the
     * extra chains after the first reset.
     */
    private void scheduleScrollOffsetReset() {
        if (this.scrollOffset == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (AbstractBaseTitleBanner.this.scrollListener == null || AbstractBaseTitleBanner.this.scrollOffset == 0) {
                    return;
                }
                if (AbstractBaseTitleBanner.this.scrollListener.getScrollState() != 1) {
                    AbstractBaseTitleBanner.this.scrollOffset = 0;
                    AbstractBaseTitleBanner.this.animateImageHeight();
                    return;
                }
                AbstractBaseTitleBanner.this.scheduleScrollOffsetReset();
            }
        });
    }

    /**
     * Deltas count only while the scroll state is 1. A delta that would push the absolute value of
     * the offset past the maximum is replaced by a step of minus one. For example, with max 100,
     * offset -98 and delta -5, the result is -99 rather than -103.
     */
    private void applyScrollDelta(int i) {
        IListItemScrollListener iListItemScrollListener = this.scrollListener;
        if (iListItemScrollListener != null && iListItemScrollListener.getScrollState() == 1) {
            if (Math.abs(this.scrollOffset + i) > this.maxOverScrollDistance) {
                this.scrollOffset--;
            } else {
                this.scrollOffset += i;
            }
            resizeImage(this.scrollOffset);
            scheduleScrollOffsetReset();
        }
    }

    /**
     * Clears every registration and reference made when attaching, so a detached banner neither
     * receives callbacks nor keeps the fragment or its list.
     */
    private void detachScrollListeners() {
        getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
        OverScrollDetectListView overScrollDetectListView = this.overScrollListView;
        if (overScrollDetectListView != null) {
            overScrollDetectListView.removeOnOverScrollListener(this);
            this.overScrollListView = null;
        }
        this.scrollListener = null;
    }

    protected abstract void animateImageHeight();

    protected abstract int getTitleBarHeight();

    protected abstract void initViews();

    protected abstract void resizeImage(int i);

    protected abstract void scrollContentTo(int i);

    /**
     * scrollRange is the banner height minus the title bar. For example, with a height of 600, a
     * title bar of 100 and a visible rect 350 high, the ratio is 1 - 250/500 = 0.5 and content
     * scrolls to -(300 * 0.5) = -150. The ratio stays 1 when the visible part is no taller than
     * the title bar, when rect.bottom equals its height, or when rect.bottom is negative.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            int titleBarHeight = AbstractBaseTitleBanner.this.getTitleBarHeight();
            float scrollRange = AbstractBaseTitleBanner.this.getHeight() - titleBarHeight;
            Rect rect = new Rect();
            AbstractBaseTitleBanner.this.getGlobalVisibleRect(rect);
            // share of the banner scrolled away under the title bar
            float scrollRatio = 1.0f;
            float hiddenRatio = rect.height() > titleBarHeight ? 1.0f - ((rect.height() - titleBarHeight) / scrollRange) : 1.0f;
            if (rect.bottom != rect.height() && rect.bottom >= 0) {
                scrollRatio = hiddenRatio;
            }
            AbstractBaseTitleBanner.this.scrollContentTo(-((int) ((AbstractBaseTitleBanner.this.getHeight() / 2.0f) * scrollRatio)));
            AbstractBaseTitleBanner.this.onScrollRatioChanged(scrollRatio);
            IListItemScrollListener iListItemScrollListener = scrollListener;
            if (iListItemScrollListener != null) {
                iListItemScrollListener.onScroll(scrollRatio);
            }
        }
    };

    /**
     * Subclass hook that receives the same ratio sent to the listener; it does nothing by default.
     */
    protected void onScrollRatioChanged(float f) {
    }

    /**
     * The latency listener is keyed by the image URL and wraps the load callback for the target
     * view.
     */
    protected void loadImage(String str, ImageView imageView) {
        ImageLoader.newRequester().load(str, true).into(imageView, LatencyManager.create().wrapListenerWithoutPage(str, imageView));
    }

    /**
     * The body fragment of a MultiFragmentActivity can only become the scroll listener.
     * Registrations happen only for product-list marker hosts, whose body fragment takes
     * precedence. initOverScroll is posted so that it reads heights after layout.
     */
    protected void attachScrollListeners() {
        Fragment fragment;
        Activity findActivity = ActivityUtil.findActivity(getContext());
        boolean isProductListActivity = true;
        if (findActivity instanceof MultiFragmentActivity) {
            fragment = ((MultiFragmentActivity) findActivity).getBodyFragment();
        } else {
            fragment = null;
        }
        if (!(findActivity instanceof BrandShopProductListActivityMarker)) {
            isProductListActivity = false;
        }
        if (isProductListActivity) {
            fragment = ((BrandShopProductListActivityMarker) findActivity).getBodyFragment();
        }
        if (fragment instanceof IListItemScrollListener) {
            this.scrollListener = (IListItemScrollListener) fragment;
        }
        if (isProductListActivity) {
            post(new Runnable() {
                @Override
                public void run() {
                    AbstractBaseTitleBanner.this.initOverScroll();
                }
            });
            getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
        }
    }

    /**
     * The maximum is taken from the measured height here, which is why this runs posted.
     * Over-scroll is wired only when the listener exposes an OverScrollDetectListView.
     */
    protected void initOverScroll() {
        this.maxOverScrollDistance = getHeight() / 2;
        IListItemScrollListener iListItemScrollListener = this.scrollListener;
        if (iListItemScrollListener != null && (iListItemScrollListener.getOverScrollDetectListView() instanceof OverScrollDetectListView)) {
            this.overScrollListView = (OverScrollDetectListView) this.scrollListener.getOverScrollDetectListView();
        }
        OverScrollDetectListView overScrollDetectListView = this.overScrollListView;
        if (overScrollDetectListView != null) {
            overScrollDetectListView.addOnOverScrollListener(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachScrollListeners();
    }

    @Override
    public void onDeltaY(int i) {
        // Called by the list for each vertical over-scroll step.
        applyScrollDelta(i);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        IListItemScrollListener iListItemScrollListener = this.scrollListener;
        if (iListItemScrollListener != null) {
            // Reports a ratio of 1.0 to the fragment before the listener reference is dropped in
            // detachScrollListeners.
            iListItemScrollListener.onScroll(1.0f);
        }
        detachScrollListeners();
    }

    /**
     * Overrides the bound derived in initOverScroll; applyScrollDelta reads it on every delta.
     */
    public void setMaxOverScrollDistance(int i) {
        this.maxOverScrollDistance = i;
    }
}
