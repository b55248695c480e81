/*
 * Chooses which list item a floating header view shows as a RecyclerView scrolls. The owner
 * supplies the recycler view, the items, a section position and an offset, and forwards scroll
 * states and scroll callbacks; updateFloatingView then keeps the first visible floatable item
 * while its view still reaches past the floating view's top, otherwise takes the next one, and
 * hides the floating view when neither qualifies. The same section position is used to find the
 * category tab child and to scroll to a category. Until setRecyclerView and a non-negative
 * setVisiblePosition are called, the tab lookup and category scroll do nothing.
 */
package com.telvilia.mobile.domain.home.main.view.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class RecyclerSectionFloatingViewScrollController {
    private BaseFloatingView floatingView;
    private List<CommonListEntity> items;
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Last scroll state given to setScrollState; starts idle.
     */
    private int floatingMode = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Subtracted twice from a child's bottom when testing whether it still covers the floating
     * view.
     */
    private int floatingOffset = 0;
    /**
     * Item position of the category section, not counting headers; Integer.MIN_VALUE marks it
     * unset.
     */
    private int visiblePosition;

    public RecyclerSectionFloatingViewScrollController(Context context, BaseFloatingView floatingView) {
        this.context = context;
        this.floatingView = floatingView;
        resetPosition();
    }

    private void resetPosition() {
        this.visiblePosition = Integer.MIN_VALUE;
    }

    public CategoryTabTitleView getFloatingCategoryTab() {
        if (!hasValidPosition()) {
            return null;
        }

        // Maps the item one past visiblePosition to a child index. Example: visiblePosition 4,
        // first visible position 3, one header gives 5 - (3 - 1) = 3, the fourth attached child.
        int position = (visiblePosition + 1) - (CompatListViewUtil.getFirstVisiblePosition(recyclerView) - CompatListViewUtil.getHeaderViewsCount(recyclerView));
        if (position >= 0 && position < recyclerView.getChildCount() && (recyclerView.getChildAt(position) instanceof CategoryTabTitleView)) {
            return (CategoryTabTitleView) recyclerView.getChildAt(position);
        }

        return null;
    }

    private CommonListEntity getCurrentVisibleItem(int firstVisibleItem) {
        try {
            CommonListEntity first = getItemAt(firstVisibleItem);
            CommonListEntity second = getItemAt(firstVisibleItem + 1);

            // first and second are both fetched before this check; a missing or non-floatable
            // first item means nothing floats.
            if (first == null || recyclerView == null || recyclerView.getChildCount() < 1) {
                return null;
            }

            // The first item wins while its view still covers the floating view; otherwise the
            // next floatable item is used, else null.
            if (isFloatingCovering(firstVisibleItem)) {
                return first;
            } else if (second != null) {
                return second;
            }
        } catch (Exception e) {
            // Any exception is logged and treated as no item, so the caller hides the floating
            // view.
            L.d("getCurrentVisibleItem has an error:" + e.getMessage());
        }

        return null;
    }

    private int adjustForHeader(RecyclerView recyclerView, int firstVisibleItem) {
        // Scroll positions include header views, so their count is removed to index into items.
        return recyclerView != null ? firstVisibleItem - CompatListViewUtil.getHeaderViewsCount(recyclerView) : firstVisibleItem;
    }

    private CommonListEntity getItemAt(int position) {
        if (CollectionUtil.isOutOfRange(items, position)) {
            return null;
        }

        CommonListEntity item = items.get(position);
        // Non-floatable items count as absent, so callers treat them like out-of-range positions.
        return floatingView.isFloatable(item) ? item : null;
    }

    private boolean isFloatingCovering(int firstVisibleItem) {
        int index = (firstVisibleItem - (CompatListViewUtil.getFirstVisiblePosition(recyclerView) - CompatListViewUtil.getHeaderViewsCount(recyclerView)));
        if (index < 0) {
            // A negative index means the item lies above the attached children, so the first child
            // is measured instead.
            index = 0;
        }

        View currentView = recyclerView.getChildAt(index);
        int floatingTop = (int) floatingView.getY();
        int currentBottom = currentView.getBottom() - (floatingOffset * 2);
        // Example: child bottom 300, offset 20, floating top 200 gives 260 - 200 = 60 > 0, so the
        // item still covers.
        return (currentBottom - floatingTop) > 0;
    }

    private void scrollListTo(int index, int offsetIndex) {
        CompatListViewUtil.scrollToPositionWithOffset(recyclerView, index, offsetIndex);
    }

    public boolean hasValidPosition() {
        return recyclerView != null && visiblePosition >= 0;
    }

    public void onScrolled(@NonNull RecyclerView recyclerView, int firstVisibleItem) {
        // Updates with idleOnly false, so any of these three scroll states refreshes the floating
        // view; an empty item list skips it.
        if ((floatingMode != RecyclerView.SCROLL_STATE_IDLE && floatingMode != RecyclerView.SCROLL_STATE_SETTLING && floatingMode != RecyclerView.SCROLL_STATE_DRAGGING) || CollectionUtil.isEmpty(items)) {
            return;
        }

        updateFloatingView(recyclerView, firstVisibleItem, false);
    }

    public void setScrollState(int newState) {
        this.floatingMode = newState;
    }

    public void scrollToCategory(int categoryIndex) {
        if (!hasValidPosition()) {
            return;
        }

        final int finalScrollPosition = visiblePosition + CompatListViewUtil.getHeaderViewsCount(recyclerView);
        // Target includes the header count because the scroll call takes recycler positions;
        // categoryIndex + 1 is passed as the offset argument.
        final int finalOffsetIndex = categoryIndex + 1;

        if (CompatListViewUtil.getFirstVisiblePosition(recyclerView) < 3) {
            // Near the top of the list, a first jump to position min(3, target) runs before the
            // delayed final scroll.
            CompatListViewUtil.scrollToPositionWithOffset(recyclerView, Math.min(3, finalScrollPosition), finalOffsetIndex);
        }

        // The delayed scroll reads the recyclerView field when it runs, so a later setRecyclerView
        // changes its target.
        recyclerView.postDelayed(() -> scrollListTo(finalScrollPosition, finalOffsetIndex), 700);
    }

    public void setVisiblePosition(int visiblePosition) {
        this.visiblePosition = visiblePosition;
    }

    public void setFloatingOffset(int floatingOffset) {
        this.floatingOffset = floatingOffset;
    }

    public void setItems(List<CommonListEntity> items) {
        // A null list is ignored and the previous one kept; the list is held by reference, so
        // later changes to it are seen here.
        if (items != null) {
            this.items = items;
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void updateFloatingView(RecyclerView recyclerView, int firstVisibleItem, boolean idleOnly) {
        // With idleOnly set, updates are skipped while the list is dragging or settling.
        if (idleOnly && floatingMode != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        if (context == null || floatingView == null) {
            return;
        }

        CommonListEntity item = getCurrentVisibleItem(adjustForHeader(recyclerView, firstVisibleItem));
        if (item == null) {
            // The item is cleared before hiding so the floating view keeps no stale entity.
            floatingView.setFloatingItem(null);
            floatingView.hide();
        } else {
            floatingView.setFloatingItem(item);
        }
    }
}
