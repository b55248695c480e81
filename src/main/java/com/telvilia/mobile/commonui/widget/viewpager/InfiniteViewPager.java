/*
 * ViewPager that maps logical page indexes into a far offset of an adapter with a very large
 * count. getOffsetAmount reads the real count from one of three adapter types and caches it in
 * realCount. setCurrentItem later uses that cached value to step whole laps forward. Setting an
 * adapter resets to item 0 through the same path. Every successful setCurrentItem(int) then
 * notifies the tab click listener.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

public class InfiniteViewPager extends MultiTouchViewPager {

    private OnTabClickListener tabClickListener;
    /**
     * Cached only by getOffsetAmount, so it stays 0 until a setCurrentItem call from position 0
     * has run.
     */
    private int realCount;

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Side effect: stores the real count. Returns 100 laps, e.g. real count 4 gives 400; other
     * adapters get 0, leaving positions unshifted.
     */
    private int getOffsetAmount() {
        if (getAdapter() instanceof SupportInfinitePagerAdapter) {
            realCount = ((SupportInfinitePagerAdapter) getAdapter()).getRealCount();
            return realCount * 100;
        } else if (getAdapter() instanceof InfinitePagerAdapter) {
            realCount = ((InfinitePagerAdapter) getAdapter()).getRealCount();
            return realCount * 100;
        } else if (getAdapter() instanceof Loopable) {
            realCount =  ((Loopable) getAdapter()).getRealCount();
            return realCount * 100;
        }

        return 0;
    }

    /**
     * Folds the raw index back into the real range, e.g. 403 % 4 = 3. Loopable adapters are not
     * folded, and a real count of 0 throws ArithmeticException.
     */
    public int getRealCurrentItem() {
        int position =  getCurrentItem();

        if (getAdapter() != null && getAdapter() instanceof SupportInfinitePagerAdapter) {
            final int pagerAdapterCount = ((SupportInfinitePagerAdapter) getAdapter()).getRealCount();
            position %= pagerAdapterCount;
        } else if (getAdapter() instanceof InfinitePagerAdapter) {
            final int pagerAdapterCount = ((InfinitePagerAdapter) getAdapter()).getRealCount();
            position %= pagerAdapterCount;
        }

        return position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Runs through the overridden setCurrentItem, so a pager still at raw index 0 moves to the
        // offset and the tab listener fires.
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return;
        }

        int position;
        // From index 0 the target is the offset plus item modulo the adapter count. With a count
        // of Integer.MAX_VALUE that is just item.
        if (getCurrentItem() == 0) {
            position = getOffsetAmount();
            position += item % getAdapter().getCount();
        } else {
            // Distance to the start of the next lap. Example: realCount 4, current 402 gives |2 -
            // 4| = 2, so item 1 lands on 405, real item 1. At a lap boundary the distance is a
            // full realCount. With realCount 0 it equals the current index.
            int amount = Math.abs((realCount == 0 ? getCurrentItem() : getCurrentItem() % realCount) - realCount);
            position = getCurrentItem() + amount;
            position += item;
        }

        // Always jumps without animation.
        super.setCurrentItem(position, false);

        // Fires after every jump that passes the early return, including the one made by
        // setAdapter.
        if (tabClickListener != null) {
            tabClickListener.onClick();
        }
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onClick();
    }
}
