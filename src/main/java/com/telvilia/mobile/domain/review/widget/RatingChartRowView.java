/*
 * Draws one row of the rating distribution chart: a label from a string-array resource, a
 * percentage text, and two weighted bar images whose split follows the percentage. initViews loads
 * the label array and inflates the layout chosen by getViewResource, which subclasses can replace.
 * bindRating then sets the texts and weights and plays a horizontal grow animation on the filled
 * bar.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.common.R;

import java.util.Locale;

public class RatingChartRowView extends LinearLayout {
    private TextView indexText;
    private TextView percentText;
    private ImageView barFilled;
    private ImageView barNotFilled;

    private String[] ratingIndexText;

    public RatingChartRowView(Context context) {
        super(context);

        initViews();
    }

    public RatingChartRowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private Animation getChartAnimation() {
        // Scales X from 0 to full width while Y stays at 1. With the default pivot at the left
        // edge, the bar grows rightward over 700 ms and slows toward the end.
        Animation animation = new ScaleAnimation(0f, 1f, 1f, 1f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(700);

        return animation;
    }

    protected int getViewResource() {
        return com.telvilia.mobile.domain.review.R.layout.review_chart_row_view;
    }

    final void initViews() {
        ratingIndexText = getContext().getResources().getStringArray(R.array.review_rating_index_text);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the inflater returns this view, so the cast holds whatever the
        // layout's root element is.
        LinearLayout view = (LinearLayout) inflater.inflate(getViewResource(), this, true);
        indexText = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_index);
        percentText = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_percent);
        barFilled = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_bar_filled);
        barNotFilled = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_bar_not_filled);
    }

    public void bindRating(int index, int percent) {
        // index must be a valid position in the review_rating_index_text array, or this throws
        // ArrayIndexOutOfBoundsException.
        indexText.setText(ratingIndexText[index]);
        percentText.setText(String.format(Locale.getDefault(), "%d%%", percent));
        // The weights sum to 100, so each image takes its share of the row. For example, percent
        // 30 gives barFilled weight 70 and barNotFilled weight 30.
        barFilled.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 100 - percent));
        barNotFilled.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, percent));

        if (percent == 0) {
            barFilled.setVisibility(View.GONE);
        } else {
            barFilled.setVisibility(View.VISIBLE);
            barFilled.startAnimation(getChartAnimation());
        }
    }
}
