/*
 * A horizontally scrollable row of tabs bound to a ViewPager. setViewPager clears the strip,
 * stores the pager and TabViewInfo, registers a page listener and builds one tab view per adapter
 * page. Tab clicks select the matching page, while page scrolling moves the strip's indicator and
 * scrolls this view so the current tab stays in sight. Colors come from a TabColorizer passed on
 * to SlidingTabStrip, which draws the indicator and separators.
 */
package com.telvilia.mobile.commonui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;

public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Supplies the tab views: getTabView creates one per page, getTabTextView picks the view that
     * receives the page title, and updateSelectedTabView is handed the whole strip whenever the
     * selection settles.
     */
    public interface TabViewInfo {
        View getTabView();

        void updateSelectedTabView(View container);

        TextView getTabTextView(View tabView);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Last state reported by the pager; onPageSelected moves the indicator itself only when
         * this is idle, and otherwise leaves it to onPageScrolled.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.setScrollPosition(position, positionOffset);

            View selectedChild = tabStrip.getChildAt(position);
            // Example: a tab 200 px wide and an offset of 0.25 scroll 50 px further along.
            int extraOffset = (selectedChild != null) ? (int) (positionOffset * selectedChild.getWidth()) : 0;
            scrollToTab(position, extraOffset);

            // Updates the selection look only when a scroll rests exactly on a page, not on every
            // frame in between.
            if (tabViewInfo != null && positionOffset == 0.0f) {
                tabViewInfo.updateSelectedTabView(tabStrip);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            if (tabViewInfo != null) {
                tabViewInfo.updateSelectedTabView(tabStrip);
            }

            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setScrollPosition(position, 0f);
                scrollToTab(position, 0);
            }
        }
    }

    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);

        int getBottomDividerColor();
    }

    private class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The index of the clicked view among the strip's children is the page index, because
            // populateTabs adds one view per page in order.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    private final SlidingTabStrip tabStrip;

    private int tabScrollOffset;
    private ViewPager viewPager;
    private TabViewInfo tabViewInfo;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);

        // 24 dp in pixels, left to the left of the selected tab when scrolling; at density 2 it is
        // 48.
        tabScrollOffset = (int) (24 * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void populateTabs() {
        // The pager must already have an adapter; without a TabViewInfo the loop adds no tabs.
        final PagerAdapter adapter = viewPager.getAdapter();
        final OnClickListener tabClickListener = new TabClickListener();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;

            if (tabViewInfo != null) {
                tabView = tabViewInfo.getTabView();

                TextView textView = tabViewInfo.getTabTextView(tabView);

                if (textView != null) {
                    textView.setText(adapter.getPageTitle(i));
                }

                // The click listener is set through ClickHookDispatcher rather than directly on
                // the view.
                ClickHookDispatcher.setOnClickListener(tabView, tabClickListener);

                tabStrip.addView(tabView);
            }
        }
    }

    private void scrollToTab(int tabIndex, int extraOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();

        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);

        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + extraOffset;

            // Example: tab left 300 with an offset of 48 scrolls to 252; only the first tab at
            // rest scrolls flush to 0.
            if (tabIndex > 0 || extraOffset > 0) {
                // Apply the offset unless we're at the first child with no scroll offset
                targetScrollX -= tabScrollOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    public void setViewPager(ViewPager viewPager, TabViewInfo tabViewInfo) {
        // Old tab views are dropped before rebuilding; a null pager leaves the strip empty.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        this.tabViewInfo = tabViewInfo;

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabs();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            // Scrolls to the current page's tab once attached.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Allows complete control over the colors drawn in the tab layout.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }
}
