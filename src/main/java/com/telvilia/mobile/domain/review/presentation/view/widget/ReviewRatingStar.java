/*
 * Draws a row of five star images: selected stars show yellow and the rest gray. The constructor
 * stores the two drawable ids, adds the star views and then applies the starting rating of 0. The
 * ids have to be set before the stars are added, because each star's background is built from
 * them. setRating clamps the value and marks the leading stars as selected.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.telvilia.mobile.design.R;

public class ReviewRatingStar extends LinearLayout {
    public static final int STARS_NUM = 5;
    private int grayDrawableId;
    private int yellowDrawableId;

    private int starCount = STARS_NUM;
    private int rating = 0;

    public ReviewRatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    private void initStars() {
        final int grayStar = R.drawable.dc_iconbtn_review_gray;
        final int yellowStar = R.drawable.dc_iconbtn_review_yellow;
        setStarDrawables(grayStar, yellowStar);
    }

    /**
     * All stars share one square size, and each gets a right margin except the last; with five
     * stars, indices 0 to 3 have a gap after them and index 4 does not.
     */
    private void addStarViews(final int starCount) {
        for(int i=0; i<starCount; i++) {
            final ImageView ratingStar = new ImageView(getContext());
            final int starWidth = getContext().getResources().getDimensionPixelSize(com.telvilia.mobile.domain.review.R.dimen.review_rating_star_size);
            final int starHeight = starWidth;
            final int starMarginInPixel = getContext().getResources().getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.review_image_margin_6_more);
            final LinearLayout.LayoutParams starViewLayout = new LinearLayout.LayoutParams(starWidth, starHeight);
            starViewLayout.setMargins(0, 0, (i == starCount - 1) ? 0 : starMarginInPixel, 0);

            ratingStar.setLayoutParams(starViewLayout);
            ViewCompat.setBackground(ratingStar, getStateListDrawable());
            addView(ratingStar);
        }
    }

    private void setStarDrawables(final int grayDrawableId, final int yellowDrawableId) {
        this.grayDrawableId = grayDrawableId;
        this.yellowDrawableId = yellowDrawableId;

        addStarViews(starCount);
        setRating(rating);
    }

    /**
     * The empty state set matches every state, so it is added after state_selected; in the other
     * order the yellow entry would never be reached.
     */
    private StateListDrawable getStateListDrawable() {
        final StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_selected}, getResources().getDrawable(yellowDrawableId));
        states.addState(new int[] {}, getResources().getDrawable(grayDrawableId));

        return states;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Clamps to 0..starCount, so 7 becomes 5 and -2 becomes 0, then selects child i when i is
     * below rating; rating 3 selects indices 0, 1 and 2.
     */
    public void setRating(int rating) {
        if (starCount < rating) {
            rating = starCount;
        } else if (rating < 0) {
            rating = 0;
        }

        this.rating = rating;

        for(int i=0; i<getChildCount(); i++) {
            final View star = getChildAt(i);
            if(i <= rating-1) {
                star.setSelected(true);
            } else {
                star.setSelected(false);
            }
        }
    }
}
