/*
 * Horizontal RecyclerView used as a pager. It gets a horizontal LinearLayoutManager and a
 * start-aligned GravityPagerSnapHelper, and the helper's callbacks pass to an optional
 * ScrollRecyclerViewPagerListener. Next and previous moves start from the first visible item. They
 * go through an optional CustomSetCurrentItemAction or else scroll directly. The wrapped and loop
 * helpers jump a hundred laps into the item range, so the endless count of
 * InfiniteRecyclerViewPagerAdapter leaves room to page backwards.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.gravitysnap.GravityPagerSnapHelper;
import com.telvilia.mobile.commonui.widget.gravitysnap.GravitySnapHelper;

public class InfiniteRecyclerViewPager extends RecyclerView {

    private ScrollRecyclerViewPagerListener scrollListener;
    private CustomSetCurrentItemAction setCurrentItemAction;
    /**
     * Kept so getCurrentItem reads positions from whichever manager is currently installed.
     */
    private LinearLayoutManager layoutManager;

    public void setScrollRecyclerViewPagerListener(ScrollRecyclerViewPagerListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public InfiniteRecyclerViewPager(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteRecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Clears any fling listener already set, so the snap helper attached next can install its
        // own.
        setOnFlingListener(null);

        // snapListener is already set here, because field initializers run right after super() and
        // before the constructor body calls initView.
        new GravityPagerSnapHelper(GravityCompat.START, false, snapListener).attachToRecyclerView(this);
    }

    /**
     * Pure bridge to the outside listener; a snap is reported as onPageScrolled, and every call is
     * dropped while no listener is set.
     */
    private GravitySnapHelper.SnapListener snapListener = new GravitySnapHelper.SnapListener() {

        @Override
        public void onScrollStateChanged(int state) {
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(state);
            }
        }

        @Override
        public void onSelected(int position) {
            if (scrollListener != null) {
                scrollListener.onSelected(position);
            }
        }

        @Override
        public void onSnap(int position) {
            if (scrollListener != null) {
                scrollListener.onPageScrolled(position);
            }
        }
    };

    /**
     * Jumps, without animation, to the page matching pageSize modulo realCount in the hundredth
     * lap. Example: pageSize 7, realCount 3 gives 7 % 3 = 1 and 300 + 1 = 301. A realCount of 0
     * throws ArithmeticException.
     */
    public void scrollToWrappedPosition(int pageSize, int realCount) {
        int loopModularPos = pageSize % realCount;
        int wrappedPos = 100 * realCount + loopModularPos;

        scrollToPage(false,  wrappedPos);
    }

    /**
     * Jumps to 100 * pageSize, a multiple of pageSize, so it lands on the first real item when
     * pageSize is the real count. Example: 5 gives 500.
     */
    public void scrollToLoopPosition(int pageSize) {
        int wrappedPos = 100 * pageSize;

        scrollToPage(false,  wrappedPos);
    }

    /**
     * When no item is visible, getCurrentItem is -1 and next becomes 0. The guard only rejects a
     * missing adapter or a next value above the item count.
     */
    public void moveToNext(boolean smoothScroll) {
        int next = getCurrentItem() + 1;

        if (getAdapter() == null || next > getAdapter().getItemCount()) {
            return;
        }
        // A custom action, when set, fully replaces the built-in scroll.
        if (setCurrentItemAction != null) {
            setCurrentItemAction.setCurrentItem(this, smoothScroll, next);
        } else {
            scrollToPage(smoothScroll, next);
        }
    }

    public void moveToPrevious(boolean smoothScroll) {
        int prev = getCurrentItem() - 1;

        // Stops at the first page. With nothing visible, -1 - 1 = -2 also returns here.
        if (prev < 0) {
            return;
        }
        if (setCurrentItemAction != null) {
            setCurrentItemAction.setCurrentItem(this, smoothScroll, prev);
        } else {
            scrollToPage(smoothScroll, prev);
        }
    }

    public void scrollToPage(boolean smoothScroll, int position) {
        if (smoothScroll) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
    }

    /**
     * While a scroll is in progress, this is the leftmost, possibly partial, page. It is
     * RecyclerView.NO_POSITION (-1) when nothing is laid out, and -1 without a layout manager.
     */
    public int getCurrentItem() {
        if (layoutManager != null) {
            return layoutManager.findFirstVisibleItemPosition();
        }
        return -1;
    }

    public void setCurrentItem(int position) {
        scrollToPage(false, position);
    }

    /**
     * Updates the field along with the view, so getCurrentItem and the move methods query the new
     * manager.
     */
    public void setCustomLinearLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;

        setLayoutManager(layoutManager);
    }

    /**
     * Passing null restores the direct scrollToPage behaviour.
     */
    public void setCustomSetCurrentItemAction(@Nullable CustomSetCurrentItemAction setCurrentItemAction) {
        this.setCurrentItemAction = setCurrentItemAction;
    }
}
