/*
 * Restricts drag-sorting of a ReorderAdapter list so that rows up to and including position
 * fixedCount stay put. Drags may only start from a drag handle below that position. While that
 * boundary row is on screen, the floating row is held below it. Removal through the controller is
 * switched off.
 */
package com.telvilia.mobile.domain.home.setting;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.telvilia.mobile.domain.home.R;

public class ReorderController extends DragSortController {

    DragSortListView listView;

    ReorderAdapter adapter;

    private int fixedCount;

    private int dragPosition;

    private int itemHeight = -1;

    public ReorderController(final DragSortListView listView, final ReorderAdapter adapter) {

        // Drags are grabbed by the view with id drag_handle inside each row.
        super(listView, R.id.drag_handle, 0, 0);

        this.setRemoveEnabled(false);

        this.listView = listView;

        this.adapter = adapter;

        this.fixedCount = adapter.getFixedCount();
    }

    @Override
    public View createFloatView(final int position) {
        // Remembered so onDragFloatView knows which side of the boundary row the drag started on.
        dragPosition = position;
        // A null convertView makes the adapter inflate and bind a new row for the floating copy
        // instead of reusing a list child.
        final View v = adapter.getView(position, null, listView);
        // Drawable levels run from 0 to 10000, so this sets the row background to its top level.
        v.getBackground().setLevel(10000);
        return v;
    }

    /**
     * Constrains list drag so that an item cannot cross the item at fixedCount.
     */
    @Override
    public void onDragFloatView(final View floatView, final Point location, final Point touch) {

        final int firstPos = listView.getFirstVisiblePosition();
        final int divHeight = listView.getDividerHeight();

        if (itemHeight == -1) {
            itemHeight = floatView.getHeight();
        }

        // ListView has children only for visible rows, so the index is offset by the first visible
        // position; when the boundary row is scrolled off, getChildAt returns null and no clamp
        // applies.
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
    public void onDestroyFloatView(final View floatView) {
        // don't do anything
    }

    /**
     * Restrict drags to start at positions after fixedCount.
     */
    @Override
    public int startDragPosition(final MotionEvent ev) {
        int res = super.dragHandleHitPosition(ev);
        // Any hit at or below fixedCount is reported as -1 instead; with fixedCount 2, rows 0, 1
        // and 2 cannot start a drag and row 3 onwards can.
        if (res <= fixedCount) {
            res = -1;
        }
        return res;
    }
}
