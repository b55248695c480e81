/*
 * Keeps a floating view showing the list item at the top of a ListView while it scrolls. Each
 * scroll event records or reads the scroll state and maps the first visible row to an index in the
 * item list by removing the header rows. The item at that index is shown while its row still
 * reaches below the floating view's top edge plus twice the offset. Otherwise the next item is
 * shown, and when neither qualifies the floating view is cleared and hidden. bindViews must supply
 * the container and ListView before any item can be chosen.
 */
package com.telvilia.mobile.commonui.widget.floating;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

/**
 * Acts as the ListView's scroll listener and also exposes updateFloatingItem for callers; a forced
 * call is applied only while the list is idle.
 */
public class FloatingViewScrollController implements AbsListView.OnScrollListener, FloatingViewScrollControllerInterface {
    /**
     * Null until a non-null list is given; while null, onScroll does nothing.
     */
    private List<ListItemEntity> items; // 화면에 표시 될 리스트 아이템
    private ViewGroup parentView; // FloatingView Container
    private ListView listView; // 현재 ListView
    private BaseFloatingView floatingView; // FloatingView
    /**
     * Last state reported to onScrollStateChanged; the initial 0 is SCROLL_STATE_IDLE.
     */
    private int scrollState = 0; // 현재 스크롤 상태값
    /**
     * Pixels; doubled when a row's bottom is compared with the floating view's position, so 0
     * compares the bottom edge directly.
     */
    private int floatingOffset = 0;
    private Context context;

    public FloatingViewScrollController(Context context, BaseFloatingView floatingView, List<ListItemEntity> items) {
        this.context = context;
        this.floatingView = floatingView;
        setItems(items);
    }

    /**
     * A null list is ignored, leaving the previous list, or none, in place.
     */
    private void setItems(List<ListItemEntity> items) {
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All three scroll states take the same path, so every scroll event refreshes the floating
        // item once a list is set.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (items != null) {
                    updateFloatingItem(view, firstVisibleItem, false);
                }
                break;
        }
    }

    public void updateFloatingItem(AbsListView view, int firstVisibleItem, boolean force) {
        // A forced refresh is dropped unless the list is idle; a non-forced one runs in any state.
        if(force && scrollState != SCROLL_STATE_IDLE) return;
        if (context == null || floatingView == null) {
            return;
        }

        // The view is cast to ListView, so it must be one. Example: with 2 header rows, raw
        // position 5 becomes item index 3; a position inside the headers becomes negative and
        // finds no item.
        firstVisibleItem = toHeaderAdjustedPosition((ListView) view, firstVisibleItem);

        ListItemEntity visibleItem = getCurrentVisibleItem(firstVisibleItem);
        // The item is cleared before hiding so the floating view keeps no stale item.
        if (visibleItem == null) {
            floatingView.setFloatingItem(null);
            floatingView.hide();
            return;
        }

        floatingView.setFloatingItem(visibleItem);
    }

    /**
     * Returns null both when the index is outside the list and when the floating view rejects the
     * item.
     */
    private ListItemEntity getValidItem(int firstVisibleItem) {
        // anchor position 의 아이템을 가져옴
        if (CollectionUtil.isOutOfBounds(items, firstVisibleItem)) {
            return null;
        }
        // 가져온 아이템이 유효한지 체크
        final ListItemEntity itemEntity = items.get(firstVisibleItem);
        if (!floatingView.isValidItem(itemEntity)) {
            return null;
        }
        return itemEntity;
    }

    private int toHeaderAdjustedPosition(ListView listView, int rawPosition) {
        return listView != null ? rawPosition - listView.getHeaderViewsCount() : rawPosition;
    }

    private ListItemEntity getCurrentVisibleItem(int firstVisibleItem) {
        try {
            // anchor,prefetch position 의 아이템을 가져옴
            final ListItemEntity anchorItemEntity = getValidItem(firstVisibleItem);
            // The next item is fetched up front so it can take over once the anchor row has
            // scrolled past the floating view.
            final ListItemEntity prefetchItemEntity = getValidItem(firstVisibleItem + 1);


            // Without a bound container or list, or with no child rows, nothing can be measured,
            // so null is returned and the caller hides the floating view.
            if (anchorItemEntity == null || parentView == null || listView == null|| listView.getChildCount() < 1) {
                return null;
            }

            if (isItemAboveBottom(firstVisibleItem)) {
                return anchorItemEntity;
            } else {
                return prefetchItemEntity == null ? null : prefetchItemEntity;
            }
        } catch (Exception e) {
            // Any exception, such as from a child view that is missing, is logged and treated as
            // no item.
            L.e("getCurrentVisibleItem has an error:" + e.getMessage());
        }
        return null;
    }

    private boolean isItemAboveBottom(int firstVisibleItem) {

        // Converts the item index back to a child index relative to the first row on screen.
        // Example: first visible position 5 with 2 headers gives 3, so item 3 maps to child 0.
        int index = firstVisibleItem - (listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());

        // A negative result falls back to the first child.
        if (index < 0) {
            index = 0;
        }

        View visibleItemView = listView.getChildAt(index);


        int floatingEndPosition = (int)floatingView.getY();
        // Example: row bottom 300, offset 20 and floating view y 200 give 300 - 40 - 200 = 60 > 0,
        // so the anchor stays; a bottom of 230 gives -10 and the next item is used.
        if (visibleItemView.getBottom() - (floatingOffset * 2) - floatingEndPosition > 0) {
            return true;
        }
        return false;
    }

    /**
     * Until this is called, every refresh ends with the floating view hidden.
     */
    public void bindViews(ViewGroup parent, ListView listView) {
        this.parentView = parent;
        this.listView = listView;
    }

    public void setFloatingOffset(int floatingOffset) {
        this.floatingOffset = floatingOffset;
    }
}
