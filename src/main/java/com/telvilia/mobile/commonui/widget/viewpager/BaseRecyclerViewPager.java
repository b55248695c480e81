/*
 * Wraps an AutoScrollRecyclerViewPager in a RelativeLayout whose layout, pager id and extra views
 * come from subclasses. Construction inflates the layout, wires a scroll listener, and turns on
 * auto-rolling and touch pausing. On each selection the listener records the position, notifies a
 * PositionCallback and runs the two selection hooks. It then logs an impression for the link at
 * that position modulo the link count. Activation through IViewActivationObserver gates impression
 * logging, and scrolling while off screen stops rolling.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

import kotlin.Lazy;

abstract public class BaseRecyclerViewPager extends RelativeLayout implements IViewActivationObserver {
    /**
     * Raw pager position of the last selection, -1 until one happens.
     */
    private int position = -1;
    private PositionCallback positionCallback;
    protected LinkGroupEntity linkGroup;
    protected List<LinkVO> links;
    /**
     * Resolved only when an impression is logged; while null, no impression is sent.
     */
    protected Lazy<TrackingLogger> trackingLogger;
    protected AutoScrollRecyclerViewPager scrollPager;
    protected InfiniteRecyclerViewPagerAdapter pagerAdapter;
    private boolean viewActivated;
    private ScrollRecyclerViewPagerListener scrollListener = new ScrollRecyclerViewPagerListener() {
        @Override
        public void onPageScrolled(final int position) {
            handlePageScrolled(position);
        }

        @Override
        public void onScrollStateChanged(final int state) {
            onScrollStateChange(state);
        }

        @Override
        public void onSelected(int position) {
            // The raw position can exceed the link count, so it is reduced below: with 3 links,
            // position 7 logs link 1.
            BaseRecyclerViewPager.this.position = position;
            if (null != positionCallback) {
                positionCallback.onPositionChange(BaseRecyclerViewPager.this.position);
            }

            // With no links set, the position and callback still update, but the hooks and logging
            // are skipped.
            if (links == null) {
                return;
            }
            onSelectionPrepare();
            onSelectionReady();
            logItemAt(position % links.size());
        }
    };

    public BaseRecyclerViewPager(final Context context) {
        this(context, null);
    }

    public BaseRecyclerViewPager(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerViewPager(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from the constructor, so subclass overrides of the three abstract hooks execute before
     * the subclass's own field initializers and must not depend on them.
     */
    private void initView() {
        final View rootView = View.inflate(getContext(), getLayoutResId(), this);
        scrollPager = rootView.findViewById(getPagerId());
        scrollPager.setScrollRecyclerViewPagerListener(scrollListener);
        // A null sender means touches pause and resume rolling without sending marker events.
        scrollPager.setSwipeEventSender(true, null);
        // Enables rolling, but the timer first starts on window visibility or a touch release.
        scrollPager.setUseAutoRolling(true);
        bindViews(rootView);
    }

    protected abstract int getLayoutResId();

    protected abstract int getPagerId();

    protected abstract void bindViews(View rootView);

    protected void onScrollStateChange(int state) {

    }

    protected void onSelectionPrepare() {
    }

    protected void onSelectionReady() {
    }

    protected void handlePageScrolled(int position) {
        // A scroll while this view is off screen stops auto-rolling.
        if (!isVisibleOnScreen(this, this)) {
            offView();
        }
    }

    protected void logItemAt(final int position) {
        if (!CollectionUtil.hasIndex(links, position)) {
            return;
        }
        final LinkVO item = links.get(position);
        // An impression needs logging data on the item, an activated view and a logger.
        if (null != item.getLoggingVO() && viewActivated && null != trackingLogger) {
            ViewEventLogHelper.logImpression(trackingLogger.getValue(), this, item.getLoggingVO());
        }
    }

    public int getPosition() {
        return position;
    }

    // True when the target lies horizontally on screen and the parent overlaps the screen vertically.
    protected boolean isVisibleOnScreen(View target, View parent) {
        final int width = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext());
        final int height = DisplayMetricsProvider.INSTANCE.getScreenHeight(getContext());
        Rect rect = new Rect(0, 0, width, height);

        if (null != target) {
            Point point = new Point();
            // This call overwrites rect and puts the target's global offset into point; an x
            // offset of a full screen width or more either way, such as 1080 on a 1080-wide
            // screen, counts as off screen.
            target.getGlobalVisibleRect(rect, point);

            if (point.x <= -width || point.x >= width) {
                return false;
            }
        }

        // The screen rect is rebuilt because the call above overwrote it.
        rect = new Rect(0, 0, width, height);
        Rect parentRect = new Rect();
        parent.getGlobalVisibleRect(parentRect);

        // A parent that starts above the screen top counts as visible whenever its visible part
        // has height.
        if (parentRect.top < 0) {
            return (parentRect.height() > 0);
        }

        // Otherwise the screen and parent ranges must overlap: with a screen height of 2000, a
        // parent from 1900 to 2300 passes, and one starting at 2000 does not.
        return (rect.bottom > parentRect.top && rect.top < parentRect.bottom);
    }

    public void setPositionCallback(final PositionCallback callback) {
        positionCallback = callback;
    }

    @Override
    public void offView() {
        if (null != scrollPager) {
            // Stopping rolling leaves viewActivated unchanged.
            scrollPager.stopAutoRolling();
        }
    }

    @Override
    public void onView() {
        if (null != scrollPager) {
            // Activation logs the current page at once, so a page already showing gets its
            // impression; nothing happens while scrollPager is null.
            viewActivated = true;
            if (links != null) {
                logItemAt(scrollPager.getCurrentItem() % links.size());
            }
        }
    }

    @Override
    public void setViewActivate(boolean activate) {
        viewActivated = activate;
    }

    public interface PositionCallback {
        void onPositionChange(final int position);
    }
}
