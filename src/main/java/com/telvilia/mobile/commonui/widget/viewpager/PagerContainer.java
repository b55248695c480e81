/*
 * FrameLayout that builds and adds a ViewPager once inflation finishes, with child clipping off
 * and a software layer, so the pager's pages can draw outside its bounds. It registers itself as
 * the pager's page-change listener: it redraws while a scroll is in progress and forwards each
 * event to an optional listener. Its own touch events are shifted and passed to the pager. The
 * pager field is null until onFinishInflate, so touch or next/prev calls before that fail.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.util.DisplayMetricsProvider;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener{

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * True for any scroll state other than idle; while true, each scroll callback invalidates the
     * container so content drawn outside the pager is refreshed.
     */
    boolean scrolling = false;
    private int screenWidth;
    /**
     * Read from the pager on the first touch and again on later touches while it is still 0, for
     * example before layout.
     */
    private int viewPagerWidth;

    private Point center = new Point();
    private Point touchPoint = new Point();

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initViewPager() {
        // In edit mode no pager is created, so getViewPager returns null in layout previews.
        if (isInEditMode()) {
            return;
        }
        screenWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext());

        setClipChildren(false);
        ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, null);

        // Any failure while creating or adding the pager is rethrown as an IllegalStateException.
        try {
            ViewPager viewPager = createViewPager();

            // Full width, content height, centred horizontally in the container.
            LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            addView(viewPager, params);

            this.viewPager = viewPager;
            // This uses the pager's single-listener setter; outside code should register through
            // setOnContainerPageChangeListener so it doesn't replace the container.
            this.viewPager.setOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    /**
     * Subclasses override this to host a different ViewPager type.
     */
    protected ViewPager createViewPager() {
        return new ViewPager(getContext());
    }

    /**
     * Restores clipping and switches to a hardware layer in place of the software one set at init.
     */
    public void enableClipping() {
        setClipChildren(true);
        enableHardwareLayer();
    }

    public void enableHardwareLayer() {
        ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_HARDWARE, null);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViewPager();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrolling = state != ViewPager.SCROLL_STATE_IDLE;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrolling) {
            invalidate();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only center.y is read, to re-centre touch heights.
        center.x = w / 2;
        center.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (viewPagerWidth == 0) {
            viewPagerWidth = viewPager.getWidth();
        }

        // ACTION_DOWN is sent unshifted and its point recorded. Later events move left by half the
        // gap between screen and pager width and vertically toward the centre row. Example: screen
        // 1080, pager 800 gives an x shift of -140; a down at y 50 in a 400-high container gives
        // +150.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = (int)ev.getX();
            touchPoint.y = (int)ev.getY();
        } else {
            ev.offsetLocation(-((screenWidth - viewPagerWidth) / 2), center.y - touchPoint.y);
        }
        return viewPager.dispatchTouchEvent(ev);
    }

    /**
     * Same 80% of Integer.MAX_VALUE ceiling as LoopViewPager, acting on the hosted pager.
     */
    public void setNextItem(boolean smoothScroll) {
        final ViewPager viewPager = getViewPager();
        final int position = viewPager.getCurrentItem() + 1;
        if (position > Integer.MAX_VALUE * 0.8) {
            return;
        }
        viewPager.setCurrentItem(position, smoothScroll);
    }

    public void setOnContainerPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Stops at raw index 0 instead of wrapping.
     */
    public void setPrevItem(boolean smoothScroll) {
        final ViewPager viewPager = getViewPager();
        final int position = viewPager.getCurrentItem() - 1;
        if (position < 0) {
            return;
        }
        viewPager.setCurrentItem(position, smoothScroll);
    }
}
