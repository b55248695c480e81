/*
 * Inflates a horizontally scrolling tab strip and keeps references to its scroll container and tab
 * container for subclasses and callers. The scroller is set up to fill the viewport and never show
 * overscroll. Each new touch turns off swiping on the main activity's pager before the touch is
 * dispatched, so dragging the tabs does not page the main screen. The content height is measured
 * once and cached.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteViewPager;

public class BaseTabScrollView extends LinearLayout {
    public LinearLayout tabContainer;
    public HorizontalScrollView scrollContainer;
    /**
     * Zero means not measured yet, so a tab row that measures as 0 is measured again on each call.
     */
    protected int cachedContentHeight;

    public BaseTabScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    protected void initViews() {
        inflate(getContext(), R.layout.common_inc_category_tab, this);
        // In the layout editor, lookups and scroller setup are skipped, so both container fields
        // stay null there.
        if (isInEditMode()) return;

        tabContainer = findViewById(R.id.tab_container_layout);
        scrollContainer = findViewById(R.id.scrollcontainer);

        // Without fill-viewport, a tab row narrower than the screen would not stretch to the
        // scroller's width.
        scrollContainer.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        scrollContainer.setFillViewport(true);
        scrollContainer.setWillNotDraw(false);
    }

    /**
     * Runs on ACTION_DOWN only, so it happens once per gesture. The pager is cast to
     * InfiniteViewPager, so any main pager must be of that type.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getContext() instanceof MainActivityMarker && ((MainActivityMarker) getContext()).getMainViewPager() != null) {
                ((InfiniteViewPager) ((MainActivityMarker) getContext()).getMainViewPager()).setAllowSwiping(false);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Works even before layout, because it measures the tab container directly rather than reading
     * its laid-out size.
     */
    public int getContentHeight() {
        if (cachedContentHeight == 0) {
            // The width is unconstrained, and the height is capped at a very large value, so the
            // result is the container's natural height.
            tabContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            cachedContentHeight = tabContainer.getMeasuredHeight();
        }

        return cachedContentHeight;
    }

    /**
     * A null style leaves the current look unchanged.
     */
    public void setStyle(StyleVO style) {
        if (style != null) {
            WidgetUtil.applyStyle(tabContainer, style);
        }
    }
}
