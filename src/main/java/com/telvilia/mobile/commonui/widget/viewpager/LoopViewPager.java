/*
 * ViewPager that loops over an InfinitePagerAdapter by placing logical indexes 100 laps into its
 * large count. setCurrentItem turns a logical index into a raw position in the next lap, while
 * setNextItem and setPrevItem step raw positions by one. Any other adapter gives a real count of
 * 0, so setCurrentItem, including the reset from setAdapter, does nothing.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

public class LoopViewPager extends MultiTouchViewPager {

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getOffsetAmount() {
        if (getAdapter() instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) getAdapter()).getRealCount() * 100;
        }

        return 0;
    }

    private int getRealCount() {
        if (getAdapter() instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) getAdapter()).getRealCount();
        }
        return 0;
    }

    /**
     * Raw pager index, not folded by the real count.
     */
    public int getPosition() {
        return super.getCurrentItem();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setNextItem(boolean smoothScroll) {
        final int position = super.getCurrentItem() + 1;
        // Stops advancing once the raw index passes 80% of Integer.MAX_VALUE, well short of the
        // adapter's count.
        if (position > Integer.MAX_VALUE * 0.8) {
            return;
        }
        super.setCurrentItem(position, smoothScroll);
    }

    public void setPrevItem(boolean smoothScroll) {
        final int position = super.getCurrentItem() - 1;
        // Raw index 0 is the floor; there is no wrap to the end.
        if (position < 0) {
            return;
        }
        super.setCurrentItem(position, smoothScroll);
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        final int count = getAdapter() == null ? 0 : getAdapter().getCount();
        final int realCount = getRealCount();
        final int curr = getCurrentItem();

        // A missing or non-InfinitePagerAdapter adapter makes realCount 0, which also avoids the
        // modulo by zero below.
        if (count == 0 || realCount == 0) {
            return;
        }

        int newPosition;
        // Same mapping as InfiniteViewPager. Example: realCount 3, curr 301 gives |1 - 3| = 2, so
        // position 0 lands on 303, a lap start.
        if (curr == 0) {
            newPosition = getOffsetAmount();
            newPosition += position % count;
        } else {
            int amount = Math.abs((curr % realCount) - realCount);
            newPosition = curr + amount;
            newPosition += position;
        }

        super.setCurrentItem(newPosition, smoothScroll);
    }
}
