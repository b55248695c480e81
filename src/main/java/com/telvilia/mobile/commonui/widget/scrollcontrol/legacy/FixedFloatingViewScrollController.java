/*
 * Decides on each list scroll whether a floating view shows a DummyEntity item or is cleared and
 * hidden. onScrolled calls updateFloatingView, which asks findStickyViewTop for the top of the
 * first attached row whose item the floating view recognises. It compares that top with the
 * header's height minus its scroll offset. Header view, header offset, list and sticky row class
 * come through the FloatingFilterViewScrollController setters.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol.legacy;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FixedFloatingViewScrollController extends RecyclerView.OnScrollListener implements FloatingFilterViewScrollController {

    private int headerScrollY;
    private CommonListEntity floatingEntity;
    private BaseFloatingView floatingView;
    private boolean ignoreZeroScroll;
    private int scrollState;
    private RecyclerView listView;
    private Context context;
    private List items;
    private Class stickyViewClass;
    private View headerView;

    public FixedFloatingViewScrollController(Context context, BaseFloatingView floatingView, List items) {
        this.floatingEntity = new DummyEntity();
        this.ignoreZeroScroll = false;
        this.scrollState = 0;
        this.context = context;
        this.floatingView = floatingView;
        setItems(items);
    }

    /**
     * Returns the top of the first matching row when its view's exact class equals
     * stickyViewClass. It returns Integer.MIN_VALUE when that view has another class or no class
     * is set, and Integer.MAX_VALUE with no list or no match. A matching item whose child view is
     * null is skipped.
     */
    private int findStickyViewTop(int firstVisibleItem) {
        if (listView == null) {
            return Integer.MAX_VALUE;
        }
        // Positions run over childCount rows from firstVisibleItem, and the child indices are the
        // same offsets from firstVisibleItem.
        int bottomChildPosition = (listView.getChildCount() + firstVisibleItem) - 1;
        for (int i = firstVisibleItem; i <= bottomChildPosition; i++) {
            CommonListEntity category = getFloatingEntity(toAdapterPosition(this.listView, i));
            if (category != null) {
                View childView = this.listView.getChildAt(i - firstVisibleItem);
                if (childView == null || stickyViewClass == null || stickyViewClass != childView.getClass()) {
                    if (childView != null) {
                        return Integer.MIN_VALUE;
                    }
                } else {
                    return childView.getTop();
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    private int toAdapterPosition(RecyclerView listView, int childPosition) {
        if (listView == null) {
            return childPosition;
        }
        // The header count from CompatListViewUtil is subtracted so the result indexes items.
        return childPosition - CompatListViewUtil.getHeaderViewsCount(listView);
    }

    private CommonListEntity getFloatingEntity(int arrIndex) {
        if (CollectionUtil.isIndexOutOfRange(items, arrIndex)) {
            return null;
        }
        CommonListEntity entity = (CommonListEntity) items.get(arrIndex);
        // Only items that the floating view accepts through hasPreferenceCategory count as
        // matches.
        if (floatingView.hasPreferenceCategory(entity)) {
            return entity;
        }
        return null;
    }

    private void setItems(List items) {
        // A null list keeps the previous items; in the constructor that leaves items null, and
        // onScrolled then skips updates.
        if (items != null) {
            this.items = items;
        }
    }

    private void updateFloatingView(RecyclerView view, int firstVisibleItemIndex) {
        if (context == null || floatingView == null) {
            return;
        }
        int stickyTop = findStickyViewTop(firstVisibleItemIndex);
        int headerHeight = headerView != null ? headerView.getMeasuredHeight() : 0;
        // MIN_VALUE always passes, and MAX_VALUE fails for any threshold below Integer.MAX_VALUE.
        // Example: a 400 px header scrolled by 150 gives 250, so a sticky top of 200 shows the
        // item and 320 hides it.
        if (stickyTop <= headerHeight - headerScrollY) {
            floatingView.setFloatingItem(floatingEntity);
            return;
        }
        floatingView.setFloatingItem((CommonListEntity) null);
        floatingView.hide();
    }

    /**
     * Hides the view now and skips the next onScrolled whose two arguments are both 0, which
     * RecyclerView sends after a layout pass; any other call clears the flag.
     */
    public void hideAndIgnoreZeroScroll() {
        floatingView.hide();
        ignoreZeroScroll = true;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        this.scrollState = scrollState;
    }

    public void onScrolled(RecyclerView view, int firstVisibleItem, int visibleItemCount) {
        if (firstVisibleItem != 0 || visibleItemCount != 0 || !ignoreZeroScroll) {
            ignoreZeroScroll = false;
            // Updates run in the idle, dragging and settling states (0, 1, 2); other values are
            // ignored.
            switch (scrollState) {
                case 0:
                case 1:
                case 2:
                    if (items != null) {
                        updateFloatingView(view, CompatListViewUtil.getFirstVisiblePosition(view));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public void setFloatingHeight(int floatingHeight) {
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setHeaderViewScrollY(int headerScrollY) {
        this.headerScrollY = headerScrollY;
    }

    public void setListView(RecyclerView listView) {
        this.listView = listView;
    }

    public void setStickyFloatingView(Class<?> stickyViewClass) {
        this.stickyViewClass = stickyViewClass;
    }

}
