/*
 * A LinearLayout that inflates a title row and an item container into itself. Calls to
 * addView(child) put the child inside the container, beneath the title, rather than beside it.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewWriteItemView extends LinearLayout {

    private TextView titleView;
    private LinearLayout itemContainer;
    private LinearLayout titleLayout;

    public ReviewWriteItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(final Context context) {
        final View childView = LayoutInflater.from(context)
                .inflate(R.layout.inc_review_write_item_view, this, true);

        titleView = (TextView) childView.findViewById(R.id.review_write_item_title);
        itemContainer = (LinearLayout) childView.findViewById(R.id.item_container);
        titleLayout = (LinearLayout) childView.findViewById(R.id.review_write_item_title_layout);
    }

    /**
     * Only this single-argument overload is redirected; other addView overloads still add directly
     * to this layout.
     */
    @Override
    public void addView(final View child) {
        itemContainer.addView(child);
    }

    /**
     * An empty or null title is ignored, leaving the title row's visibility and text as they were.
     */
    public void setTitle(final String title) {
        if (StringUtil.isEmpty(title)) {
            return;
        }

        titleView.setText(title);
        titleLayout.setVisibility(VISIBLE);
    }

}
