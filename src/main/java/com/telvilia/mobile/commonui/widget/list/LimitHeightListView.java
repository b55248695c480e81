/*
 * A ListView that, on request, sets its own height to fit every row plus dividers, capped at a
 * given pixel limit.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public class LimitHeightListView extends ListView {

    public LimitHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListViewHeightBasedOnChildren(int maxHeightPixels) {
        Adapter listAdapter = getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Uses the current width, so this should run after layout; before layout the width is 0
        // and rows are measured at zero width.
        int desiredWidth = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is built fresh with no recycled view, so every call inflates all rows.
            View listItem = listAdapter.getView(i, null, this);
            listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        // Adds count minus one dividers between rows. For example, three 100 px rows with a 2 px
        // divider give 300 + 4 = 304; with a 250 px cap the height becomes 250.
        params.height = totalHeight + (getDividerHeight() * (listAdapter.getCount() - 1));
        if (params.height > maxHeightPixels) {
            params.height = maxHeightPixels;
        }

        setLayoutParams(params);
        requestLayout();
    }
}
