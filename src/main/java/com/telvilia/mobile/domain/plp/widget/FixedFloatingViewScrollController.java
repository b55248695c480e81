/*
 * Watches a ListView's scrolling and tells a BaseFloatingView when to float. On each scroll
 * callback it scans the visible rows, converts each to an adapter position and finds the first row
 * whose item the floating view accepts as a target. That row's top is compared with the footer
 * height minus bottomOffset. At or above that line the view gets a placeholder DummyEntity;
 * otherwise it gets null and its floating state is cleared. Without a list view set, nothing
 * floats.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.commonui.widget.floating.FloatingViewScrollControllerInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FixedFloatingViewScrollController implements AbsListView.OnScrollListener, FloatingViewScrollControllerInterface {

    private Context context;
    private BaseFloatingView floatingView;
    private ListView listView;
    private List<ListItemEntity> items;
    /**
     * Starts at 0, which is SCROLL_STATE_IDLE, so onScroll updates even before the first state
     * change.
     */
    private int scrollState = 0;
    /**
     * Placeholder passed to the floating view while it floats; the row found in the list is never
     * handed over.
     */
    private ListItemEntity floatingItem = new DummyEntity();
    private Class<?> floatingViewClass;
    private View footerView;
    private int bottomOffset;

    public FixedFloatingViewScrollController(Context context, BaseFloatingView floatingView, List<ListItemEntity> items) {
        this.context = context;
        this.floatingView = floatingView;
        setItems(items);
    }

    private void setItems(List<ListItemEntity> items) {
        // Called only from the constructor. With a null list, items stays null and onScroll never
        // updates.
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    public void setFloatingViewClass(Class<?> floatingViewClass) {
        this.floatingViewClass = floatingViewClass;
    }

    public void onScrollPositionChanged(int tabPosition) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All three standard states fall through to the same update; any other value is ignored.
        switch(scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // no break
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // no break
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (items != null) {
                    updateFloatingView(view, firstVisibleItem);
                }
                break;
            default:
                break;
        }
    }

    private void updateFloatingView(AbsListView view, int firstVisibleItemPosition) {
        if (context == null || floatingView == null) {
            return;
        }

        int top = getFloatingViewTop(firstVisibleItemPosition);
        int footerHeight = footerView != null ? footerView.getMeasuredHeight() : 0;
        // Example: a footer of 120 px and a bottomOffset of 20 give a line at 100. A target row
        // with top 80 floats; one with top 150 does not.
        boolean isFloating = (top <= (footerHeight - bottomOffset));

        if (isFloating) {
            floatingView.setFloatingItem(floatingItem);
        } else {
            floatingView.setFloatingItem(null);
            floatingView.clearFloatingState();
        }
    }

    private int getFloatingViewTop(int listFirstItem) {
        if (listView == null) {
            return Integer.MAX_VALUE;
        }

        int listCount = listView.getChildCount();
        // Child views are indexed from 0, while position counts from the first visible row, header
        // views included.
        int listLastItem = listFirstItem + listCount - 1;

        for (int position = listFirstItem; position <= listLastItem; position++) {
            int positionInAdapter = toAdapterPosition(listView, position);
            // isFloatingTarget runs for each visible row and may change state;
            // BestItemBySegmentRank records the rank row's index there.
            ListItemEntity item = getFloatingItem(positionInAdapter);
            if (item != null) {
                View child = listView.getChildAt(position - listFirstItem);
                // A target row drawn by the floating view class reports its real top. Any other
                // child for a target item returns Integer.MIN_VALUE, which passes the floating
                // check.
                if (child != null && floatingViewClass != null && floatingViewClass == child.getClass()) {
                    return child.getTop();
                }
                if (child != null) {
                    return Integer.MIN_VALUE;
                }

            }
        }
        // No visible target row returns Integer.MAX_VALUE, so the view does not float.
        return Integer.MAX_VALUE;
    }

    private ListItemEntity getFloatingItem(int position) {
        if (CollectionUtil.isInvalidIndex(items, position)) {
            return null;
        }

        ListItemEntity item = items.get(position);
        if (!floatingView.isFloatingTarget(item)) {
            return null;
        }

        return item;
    }

    private int toAdapterPosition(ListView parent, int position) {
        // Subtracts the header count so the index matches items; for example, with 2 headers, list
        // position 5 is item 3. A header row gives a negative index, which getFloatingItem
        // rejects.
        return parent != null ? position - parent.getHeaderViewsCount() : position;
    }

    public void setListView(ViewGroup parentView, ListView listView) {
        this.listView = listView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }
}
