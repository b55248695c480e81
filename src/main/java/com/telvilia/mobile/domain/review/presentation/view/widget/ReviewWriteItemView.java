/*
 * Wraps review-write rows in a titled container. The inflated layout supplies a title bar, which
 * stays hidden until setTitle shows it, and an inner container, and one-argument addView calls are
 * redirected into that container.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewWriteItemView extends LinearLayout {
    @Nullable
    private TextView titleText;
    @Nullable
    private LinearLayout itemContainer;
    @Nullable
    private LinearLayout titleLayout;

    public ReviewWriteItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        final View v = LayoutInflater.from(context).inflate(R.layout.inc_review_write_item_view, this, true);

        titleText = v.findViewById(R.id.review_write_item_title);
        itemContainer = v.findViewById(R.id.item_container);
        titleLayout = v.findViewById(R.id.review_write_item_title_layout);
    }

    /**
     * Only this overload is redirected. Other addView overloads, including the two-argument one
     * LayoutInflater uses when initView attaches the layout before itemContainer is set, still add
     * to the LinearLayout itself.
     */
    @Override
    public void addView(View child) {
        itemContainer.addView(child);
    }

    /**
     * Null or empty titles are ignored, leaving the current title and bar visibility as they were;
     * otherwise the bar is shown and nothing here hides it again.
     */
    public void setTitle(final String title) {
        if (StringUtil.isEmpty(title)) {
            return;
        }

        titleText.setText(title);
        titleLayout.setVisibility(VISIBLE);
    }
}
