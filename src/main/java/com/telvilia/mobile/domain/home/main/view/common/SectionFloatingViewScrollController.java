/*
 * Keeps a floating view showing the list entity currently scrolled to the top of a ListView, and
 * can jump the list to a category target. Scroll updates convert the adapter position to an index
 * in the items from setItems. They pick that entity or the one after it, depending on whether its
 * row still reaches below the floating view, and hide the floating view when neither qualifies.
 * setListView and setTargetPosition must be called before the row checks, scrollToCategory and
 * findCategoryTabTitleView do anything; until then they return null or nothing.
 */
package com.telvilia.mobile.domain.home.main.view.common;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

/**
 * 플로팅 뷰의 스크롤 업데이트를 위한 컨트롤러입니다.
 * 현재 apater에 setItems() 한 리스트를 기반으로 listView의 FirstVisiblePosition을 참고하여 현재 보이는 아이템을 업데이트 시킵니다.
 */
public class SectionFloatingViewScrollController implements AbsListView.OnScrollListener {
    private Context context;
    private BaseFloatingView floatingView;
    private ListView listView;

    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private List<ListItemEntity> items;
    /**
     * Pixel offset set by the owning fragment; isItemBelowFloating subtracts it twice from the row
     * bottom.
     */
    private int offset = 0;

    public SectionFloatingViewScrollController(Context context, final BaseFloatingView floatingView) {
        this.context = context;
        this.floatingView = floatingView;
        initTargetPosition();
    }

    /**
     * Null is ignored, so the previous list stays in use.
     */
    public void setItems(List<ListItemEntity> items) {
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // The three states checked cover every AbsListView scroll state, so updates run on each
        // callback while items are present.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ||
                scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ||
                scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (!CollectionUtil.isEmpty(items)) {
                updateFloatingItem(view, firstVisibleItem, false);
            }
        }
    }

    public void updateFloatingItem(final AbsListView view, final int firstVisiblePosition, final boolean ignoreIfScrolling) {
        if (ignoreIfScrolling && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }

        if (context == null || floatingView == null) {
            return;
        }

        final int listPosition = toListPosition((ListView) view, firstVisiblePosition);
        final ListItemEntity item = getCurrentVisibleItem(listPosition);
        // When no entity qualifies, the floating item is cleared and the view hidden; a found
        // entity is set without calling show here.
        if (item == null) {
            floatingView.setFloatingItem(null);
            floatingView.hide();
        } else {
            floatingView.setFloatingItem(item);
        }
    }

    /**
     * Header views occupy the first adapter positions, so they are subtracted: with 2 headers,
     * position 5 maps to items index 3.
     */
    private int toListPosition(final ListView listView, final int firstVisiblePosition) {
        if (listView != null) {
            return firstVisiblePosition - listView.getHeaderViewsCount();
        }
        return firstVisiblePosition;
    }

    private ListItemEntity getItemAt(final int firstVisibleListPosition) {
        if (CollectionUtil.isInvalidIndex(items, firstVisibleListPosition)) {
            return null;
        }

        final ListItemEntity item = items.get(firstVisibleListPosition);
        return !floatingView.isFloatingItem(item) ? null : item;
    }

    private ListItemEntity getCurrentVisibleItem(final int firstVisibleListPosition) {
        try {
            final ListItemEntity firstVisibleItem = getItemAt(firstVisibleListPosition);
            final ListItemEntity nextFirstVisibleItem = getItemAt(firstVisibleListPosition + 1);
            // Without a bound list view or any laid-out child there is no row to measure, so
            // nothing is shown.
            if (firstVisibleItem == null || listView == null || listView.getChildCount() < 1) {
                return null;
            }

            if (isItemBelowFloating(firstVisibleListPosition)) {
                return firstVisibleItem;
            }

            // Once the first row has scrolled above the floating view, the following entity takes
            // its place if it qualifies; otherwise null hides the view.
            if (nextFirstVisibleItem != null) {
                return nextFirstVisibleItem;
            }
        } catch (Exception e) {
            L.e("getCurrentVisibleItem has an error:" + e.getMessage());
        }

        return null;
    }

    private boolean isItemBelowFloating(int firstVisibleIndex) {
        // Maps the items index back to a visible child index: items index 3, first visible
        // position 5 and 2 headers give 3 - (5 - 2) = 0. Negative results clamp to the first
        // child.
        int indexFirstTitleItem = firstVisibleIndex - (listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
        if (indexFirstTitleItem < 0) {
            indexFirstTitleItem = 0;
        }

        final View firstTitleItem = listView.getChildAt(indexFirstTitleItem);
        final int floatItemY = (int) floatingView.getY();

        // True while the row bottom minus twice the offset is below the floating view's Y: bottom
        // 300, offset 20 and Y 200 give 60, so the row still counts; bottom 230 gives -10.
        return firstTitleItem.getBottom() - (offset * 2) - floatItemY > 0;
    }

    public void setListView(final ListView listView) {
        this.listView = listView;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Starts at Integer.MIN_VALUE so isReady stays false until a non-negative target is stored.
     */
    private int targetPosition;

    private void initTargetPosition() {
        this.targetPosition = Integer.MIN_VALUE;
    }

    public boolean isReady() {
        return listView != null && targetPosition >= 0;
    }

    public void scrollToCategory(int targetIndex) {
        if (!isReady()) {
            return;
        }

        // y is the target's adapter position; x, one more than the category index, is the pixel
        // distance from the list top given to both scroll calls.
        final int y = targetPosition + listView.getHeaderViewsCount();
        final int x = targetIndex + 1;

        // Near the top a short smooth scroll, never past position 3, runs first; the final
        // placement always comes from the jump 700 ms later. Target 10, 2 headers and index 0 land
        // on position 12, 1 pixel from the top.
        if (listView.getFirstVisiblePosition() < 3) {
            listView.smoothScrollToPositionFromTop(Math.min(3, y), x, 150);
        }

        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelectionFromTop(y, x);
            }
        }, 700);
    }

    public CategoryTabTitleView findCategoryTabTitleView() {
        if (!isReady()) {
            return null;
        }

        // Child index of the row after the target: target 10, 2 headers and first visible position
        // 8 give 11 - 6 = 5; a row outside the visible children or of another view type yields
        // null.
        final int index = (targetPosition + 1) - (listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
        if (index >= 0 && index < listView.getChildCount() && listView.getChildAt(index) instanceof CategoryTabTitleView) {
            return (CategoryTabTitleView) listView.getChildAt(index);
        }

        return null;
    }

    public void setTargetPosition(int position) {
        this.targetPosition = position;
    }

}
