/*
 * A ViewPager that starts a looping adapter far from position 0, so that paging works in both
 * directions, and turns requested items into absolute positions without animation.
 */
package com.telvilia.mobile.domain.home.main.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.commonui.widget.viewpager.Loopable;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;

public class LoopFragmentViewPager extends MultiTouchViewPager {
    private int pageCount;

    public LoopFragmentViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Caches the Loopable adapter's real count in pageCount and returns 100 cycles of it, e.g. 300
     * for 3 pages.
     */
    private int getOffsetAmount() {
        if (getAdapter() instanceof Loopable) {
            pageCount = ((LoopViewPagerFragmentAdapter) getAdapter()).getRealCount();
            return pageCount * 100;
        } else {
            return 0;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return;
        }

        int realCurrentItem;
        if (getCurrentItem() == 0) {
            realCurrentItem = getOffsetAmount() + item % getAdapter().getCount();
        } else {
            // Jumps to the next multiple of pageCount above the current item, then adds item. For
            // example, current 301 with 3 pages gives abs(1 - 3) = 2, so the result is 303 + item.
            // This relies on pageCount having been set by an earlier getOffsetAmount call.
            int currentPagerOffset = Math.abs(getCurrentItem() % pageCount - pageCount);
            realCurrentItem = currentPagerOffset + getCurrentItem() + item;
        }
        super.setCurrentItem(realCurrentItem, false);
    }
}
