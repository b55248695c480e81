/*
 * Draws a hotel grade as a row of star icons. setRating turns the float into a count of full stars
 * plus an optional half star and rebuilds the child images. Only the last icon gets a small right
 * margin.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

/**
 * 호텔 등급에 표시할 별
 */
public class TravelGradeRatingStar extends LinearLayout {
    private int numStars = 0;
    private boolean hasHalfStar = false;

    public TravelGradeRatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageView createStarView(boolean isLast, boolean isHalfStar) {
        ImageView imageView = new ImageView(getContext());
        if (isLast) {
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the last icon gets a right margin, computed as pxToDp(1).
            lp.setMargins(0,0, WidgetUtil.pxToDp(1),0);
            imageView.setLayoutParams(lp);
        }

        int imgResId = isHalfStar ? R.drawable.ic_booking_hotel_rank_half : R.drawable.ic_booking_hotel_rank;
        imageView.setBackgroundResource(imgResId);

        return imageView;
    }

    private void updateStarCount(float rating) {
        // At least one full star is always drawn. Any fractional part adds a half star: 3.0 gives
        // 3 full stars, 3.5 gives 3 full plus a half, and 0.4 gives 1 full plus a half.
        numStars = Math.max(1, (int) rating);
        hasHalfStar = (rating != numStars);
    }

    private void setNumStars(float rating) {
        removeAllViews();
        updateStarCount(rating);

        for (int i=0; i < numStars; i++) {
            // A full star counts as last only when no half star follows it; otherwise the half
            // star added below is the last icon.
            addView(createStarView((i == numStars -1) & !hasHalfStar, false));
        }

        if (hasHalfStar) {
            addView(createStarView(true, true));
        }
    }

    /**
     * Counts full stars only, from the most recent setRating call, and returns 0 before any call.
     */
    public int getNumStars() {
        return numStars;
    }

    public void setRating(float rating) {
        setNumStars(rating);
    }
}
