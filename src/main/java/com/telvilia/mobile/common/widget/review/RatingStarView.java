/*
 * Draws a row of up to five star images whose fill shows a fractional rating. Callers set the
 * value, a RatingType and an optional dp size through chainable setters, then call update(), which
 * passes them to updateDisplay; update(double, RatingType) renders the given values without
 * storing them. updateDisplay reuses star ImageViews already in the row and creates missing ones
 * through getStarView, so repeated updates reuse the same stars instead of adding more. Each
 * RatingType bundles the full, empty and half drawables plus a default size, and the view's own
 * size, when positive, overrides that size.
 */
package com.telvilia.mobile.common.widget.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class RatingStarView extends LinearLayout {

    /**
     * Each constant pairs three drawables (filled, empty, half) with a star size in dp; the
     * three-argument constructor sets size 0, so stars keep their drawable's own size unless the
     * view's size is set.
     */
    public enum RatingType {
        ATF(R.drawable.atf_star_y, R.drawable.atf_star_gray, R.drawable.atf_star_half),
        NORMAL(R.drawable.star_pressed_52x50, R.drawable.star_normal_52x50, R.drawable.star_half_52x50),
        PRODUCT_PDP(R.drawable.list_star_press,R.drawable.list_star_nomal,R.drawable.list_star_half),
        PRODUCT_PLP(R.drawable.plp_star_full, R.drawable.plp_star_none, R.drawable.plp_star_half),
        PRODUCT_PLP_12DP(R.drawable.plp_star_full, R.drawable.plp_star_none, R.drawable.plp_star_half, 12),
        ADD_CART_PLP(R.drawable.list_star_press, R.drawable.list_star_nomal, R.drawable.list_star_half),
        PRODUCT_CLP(com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_yellow, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_gray, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_half, 12),
        DDP_SLOT(R.drawable.slot_star_y,R.drawable.slot_star_g,R.drawable.slot_star_half),
        CLP_ITEM(R.drawable.clp_star_full, R.drawable.clp_star_empty, R.drawable.clp_star_half),
        SCP_ITEM(R.drawable.clp_star_full, R.drawable.clp_star_empty, R.drawable.clp_star_half),
        REVIEW_LIST_SUMMARY(R.drawable.list_star_selected, R.drawable.list_star, R.drawable.list_star_halfselected),
        REVIEW_LIST_ITEM(R.drawable.smallstar_selected, R.drawable.smallstar, R.drawable.smallstar_halfselected),
        TRAVEL_LODGING_FILTER_LIST_ITEM(R.drawable.plp_star_full, R.drawable.plp_star_none, R.drawable.plp_star_half),
        TRAVEL_LODGING_PRODUCT_LIST(R.drawable.plp_star_full, R.drawable.plp_star_none, R.drawable.plp_star_half),
        TDP_ATF(R.drawable.plp_star_full, R.drawable.plp_star_none, R.drawable.plp_star_half),
        SRP_PRODUCT_BANNER(R.drawable.ic_srp_top_banner_full, R.drawable.ic_srp_top_banner_empty, R.drawable.ic_srp_top_banner_half),
        SRP_PRODUCT_BANNER_LIGHT_SMALL(R.drawable.ic_product_banner_star_full, R.drawable.ic_product_banner_star_empty, R.drawable.ic_product_banner_star_half),
        SRP_PRODUCT_BANNER_LIGHT_LARGE(R.drawable.ic_product_banner_star_full, R.drawable.ic_product_banner_star_empty, R.drawable.ic_product_banner_star_half, 28),
        RATING_12DP(com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_yellow, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_gray, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_half, 12),
        RATING_14DP(com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_yellow, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_gray, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_half, 14),
        RATING_16DP(com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_yellow, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_gray, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_half, 16),
        RATING_18DP(com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_yellow, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_gray, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_half, 18),
        RATING_24DP(com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_yellow, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_gray, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_half, 24),
        RATING_34DP(com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_yellow, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_gray, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_half, 34),
        TSRP_MAP_PANORAMA(R.drawable.tsrp_white_star_full, R.drawable.tsrp_white_star_none, R.drawable.tsrp_white_star_half);

        private int filledResId;
        private int notFilledResId;
        private int halfResId;
        private int size;

        RatingType(int filledResId, int notFilledResId, int halfResId) {
            this(filledResId, notFilledResId, halfResId, 0);
        }

        RatingType(int filledResId, int notFilledResId, int halfResId, int size) {
            this.filledResId = filledResId;
            this.notFilledResId = notFilledResId;
            this.halfResId = halfResId;
            this.size = size;
        }

        public int getFilledResId() {
            return filledResId;
        }

        public int getNotFilledResId() {
            return notFilledResId;
        }

        public int getHalfResId() {
            return halfResId;
        }

        public int getSize() {
            return size;
        }
    }

    /**
     * NORMAL is used when setType is never called.
     */
    private RatingType ratingType = RatingType.NORMAL;
    /**
     * Star edge in dp; 0 defers to the RatingType's size, and a positive value overrides it.
     */
    private int size;
    /**
     * Rating shown by update(), kept non-negative by setFill; for example 3.5 means three full
     * stars and a half.
     */
    private double fillCount;

    public RatingStarView(Context context) {
        super(context);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Renders from the stored fields, so call it after the setters.
     */
    public void update() {
        updateDisplay(this.fillCount, this.ratingType);
    }

    /**
     * Renders the given values without saving them; a later update() goes back to the stored fill
     * and type.
     */
    public void update(double fillCount, RatingType ratingType) {
        updateDisplay(fillCount, ratingType);
    }

    private void updateDisplay(double fillCount, RatingType ratingType) {
        ImageView childView;
        boolean hasChild;

        // Walks the five fixed slots; an existing child at a slot is reused and cast to ImageView,
        // otherwise a new star is built with the type's margin and size.
        for(int i = 0; i < RatingConstants.MAX_RATING_COUNT; i++) {
            hasChild = getChildAt(i) != null;
            if (hasChild) {
                childView = (ImageView) getChildAt(i);
            } else {
                childView = getStarView(ratingType);
            }

            // Every slot whose index is below the rating is filled: for 3.5, indexes 0 to 3 get
            // the filled drawable and index 4 the empty one, before the half-star pass below
            // replaces index 3.
            if (i < fillCount) {
                childView.setImageResource(ratingType.getFilledResId());
            } else {
                childView.setImageResource(ratingType.getNotFilledResId());
            }

            // New stars already got their size from getStarView; reused ones are resized only when
            // the view's own size is set, so a type's size alone does not resize existing stars.
            if (!hasChild) {
                addView(childView);
            } else if (size > 0) {
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                layoutParams.height = WidgetUtil.dpToPx(size);
                layoutParams.width = WidgetUtil.dpToPx(size);
                childView.setLayoutParams(layoutParams);
            }
        }

        // Detects a fraction from the first decimal digit: 3.5 gives 35 % 10 = 5, so the star at
        // index 3 becomes a half star drawn over an empty-star background.
        if ((int)(fillCount * 10) % 10 > 0) {
            childView = (ImageView) getChildAt((int)fillCount);
            // A rating such as 5.5 points at index 5, which has no child in a five-star row, so
            // the null check skips the half star.
            if (childView != null) {
                childView.setImageResource(ratingType.getHalfResId());
                childView.setBackgroundResource(ratingType.getNotFilledResId());
            }
        }
    }

    /**
     * Size precedence is the view's size if positive, then the type's size, then wrap content; for
     * example size 0 with RATING_16DP gives a 16dp square. Spacing between stars comes from the
     * right margin, picked per type from dimension resources.
     */
    private ImageView getStarView(RatingType ratingType) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (ratingType.getSize() > 0 || size > 0) {
            layoutParams.width = layoutParams.height = WidgetUtil.dpToPx(size > 0 ? size : ratingType.getSize());
        }
        switch(ratingType) {
            case REVIEW_LIST_SUMMARY :
            case ATF :
            case NORMAL :
                layoutParams.rightMargin = (int)getContext().getResources().getDimension(R.dimen.review_rating_star_interval);
                break;
            case SCP_ITEM :
                layoutParams.rightMargin = (int)getContext().getResources().getDimension(R.dimen.review_image_bg_padding);
                break;
            default :
                layoutParams.rightMargin = (int)getContext().getResources().getDimension(R.dimen.review_rating_star_default_interval);
        }

        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Negative values are ignored and the previous rating is kept; all setters return this for
     * chaining.
     */
    public RatingStarView setFill(double fillCount) {
        if (fillCount >= 0) {
            this.fillCount = fillCount;
        }

        return this;
    }

    public RatingStarView setType(RatingType ratingType) {
        this.ratingType = ratingType;
        return this;
    }

    public RatingStarView setSize(int size) {
        this.size = size;
        return this;
    }
}
