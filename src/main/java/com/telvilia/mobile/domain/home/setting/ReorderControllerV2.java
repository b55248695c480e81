/*
 * Drag controller for a ReorderAdapterV2 list that pins the rows up to and including index
 * fixedCount. A drag can only begin on a drag handle further down. While that boundary row is
 * visible, the floating row cannot be moved above its bottom edge. Removal through the controller
 * is switched off.
 */
package com.telvilia.mobile.domain.home.setting;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.home.R;

public class ReorderControllerV2 extends DragSortController {

    DragSortListView listView;

    ReorderAdapterV2 adapter;

    private int fixedCount;

    private int dragPosition;

    private int itemHeight = -1;

    public ReorderControllerV2(final DragSortListView listView, final ReorderAdapterV2 adapter) {

        // The row's drag_handle view is the grab point for starting a drag.
        super(listView, R.id.drag_handle, 0, 0);

        this.setRemoveEnabled(false);

        this.listView = listView;

        this.adapter = adapter;

        this.fixedCount = adapter.getFixedCount();
    }

    @Nullable
    @Override
    public View createFloatView(final int position) {
        // Stored so onDragFloatView can tell whether the drag began above or below the boundary
        // row.
        dragPosition = position;
        // A null convertView makes the adapter build a freshly inflated and bound row to float,
        // separate from the list's own children.
        final View v = adapter.getView(position, null, listView);
        // 10000 is the top of the 0–10000 Drawable level range, so the floating row's background
        // is drawn at its highest level.
        v.getBackground().setLevel(10000);
        return v;
    }

    /**
     * Constrains list drag so that an item cannot cross the item at fixedCount.
     */
    @Override
    public void onDragFloatView(final View floatView, @NonNull final Point location, @NonNull final Point touch) {

        final int firstPos = listView.getFirstVisiblePosition();
        final int divHeight = listView.getDividerHeight();

        if (itemHeight == -1) {
            itemHeight = floatView.getHeight();
        }

        // Child indices count only visible rows, hence the subtraction; getChildAt returns null
        // when the boundary row is off screen, and location is then left alone.
        final View fixedItem = listView.getChildAt(fixedCount - firstPos);
        if (fixedItem != null) {
            if (dragPosition >= fixedCount) {
                // Don't allow item to drag above fixedItem
                int limit = fixedItem.getBottom() + divHeight;
                if (location.y < limit) {
                    location.y = limit;
                }
            } else {
                // Don't allow item to drag below fixedItem
                int limit = fixedItem.getTop() - divHeight - floatView.getHeight();
                if (location.y > limit) {
                    location.y = limit;
                }
            }
        }
    }

    @Override
    public void onDestroyFloatView(@Nullable final View floatView) {
        // don't do anything
    }

    /**
     * Restrict drags to start at positions after fixedCount.
     */
    @Override
    public int startDragPosition(@Nullable final MotionEvent ev) {
        int res = super.dragHandleHitPosition(ev);
        // Turns a hit at or above the boundary into -1; with fixedCount 1, rows 0 and 1 are
        // refused and row 2 onwards may start a drag.
        if (res <= fixedCount) {
            res = -1;
        }
        return res;
    }
}
