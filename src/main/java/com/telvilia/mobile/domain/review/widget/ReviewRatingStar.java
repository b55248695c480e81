/*
 * Draws a row of five star images and marks the first N as selected to show a rating. Construction
 * adds the stars with their drawables before applying the rating, since setRating only updates
 * children that already exist.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.telvilia.mobile.design.R;

public class ReviewRatingStar extends LinearLayout {
    private int starCount; // 별개수
    private int rating; // 평점
    private int normalDrawable; // 일반상태
    private int selectedDrawable; // 선택된상태
    public static final int STARS_NUM = 5; // 리뷰 별점 기본 개수

    public ReviewRatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.starCount = STARS_NUM;
        this.rating = 0;

        initStars();
    }

    private void initStars() {
        int normalDrawbleId = R.drawable.dc_iconbtn_review_gray;
        int selectedDrawbleId = R.drawable.dc_iconbtn_review_yellow;

        initDrawables(normalDrawbleId, selectedDrawbleId);
    }

    /**
     * Each star is a square of the configured size, with a right margin on every star but the
     * last, and each gets its own StateListDrawable instance.
     */
    private void addStars(int count) {
        int dimensionSize = getContext().getResources().getDimensionPixelSize(com.telvilia.mobile.domain.review.R.dimen.review_rating_star_size);
        int margin = getContext().getResources().getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.review_image_margin_6_more);

        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(dimensionSize, dimensionSize);
            layoutParams.setMargins(0,0,(i != (count -1)) ? margin : 0, 0);

            imageView.setLayoutParams(layoutParams);

            ViewCompat.setBackground(imageView, getStateListDrawable());
            addView(imageView);
        }
    }

    private void initDrawables(int normalDrawable, int selectedDrawable) {
        this.normalDrawable = normalDrawable;
        this.selectedDrawable = selectedDrawable;

        addStars(starCount);
        setRating(rating);
    }

    private StateListDrawable getStateListDrawable() {
        StateListDrawable drawable = new StateListDrawable();

        // The selected state is added first because a StateListDrawable uses the first matching
        // entry; the empty state set matches any state and serves as the default.
        drawable.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(selectedDrawable));
        drawable.addState(new int[0], getResources().getDrawable(normalDrawable));
        return drawable;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Clamps the rating to 0..starCount, then selects the children below that count, e.g. 3
     * selects stars 0 to 2 and clears 3 and 4, while 7 is treated as 5 and -1 as 0.
     */
    public void setRating(int rating) {
        if (starCount < rating) {
            rating = starCount;
        } else if (rating < 0) {
            rating = 0;
        }

        this.rating = rating;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            if (i <= rating - 1) {
                childView.setSelected(true);
            } else {
                childView.setSelected(false);
            }
        }
    }

}
