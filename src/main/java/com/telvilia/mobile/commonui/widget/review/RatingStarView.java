/*
 * Draws a five-star rating as ImageView children of this LinearLayout, taking the filled, empty
 * and half drawables from a RatingType. Callers either chain setRating, setRatingType and
 * setStarSize and then call refresh, or call displayRating with values that are not stored. Both
 * paths go through fillStars. It adds the star views on its first run and only swaps their images
 * on later runs, so each star's margin is fixed when the star is created. The starSize field
 * overrides the type's own size whenever it is above zero.
 */
package com.telvilia.mobile.commonui.widget.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.view.Dp;

@SuppressLint("CoupangRestrictedPackage")
public class RatingStarView extends LinearLayout {
    /**
     * Last accepted rating, used by refresh; it starts at 0, which draws every star empty.
     */
    private double rating;
    private RatingType ratingType = RatingType.NORMAL;
    /**
     * Star width and height in dp; 0 means fall back to the RatingType size, or to wrap content
     * when that is 0 too.
     */
    private int starSize;

    /**
     * Each constant bundles the filled, empty and half drawables with an optional fixed star size
     * in dp.
     */
    public enum RatingType {
        ATF(R.drawable.atf_star_y, R.drawable.atf_star_gray, R.drawable.atf_star_half),
        NORMAL(R.drawable.star_pressed_52x50, R.drawable.star_normal_52x50, R.drawable.star_half_52x50),
        PRODUCT_PDP(R.drawable.list_star_press, R.drawable.list_star_nomal, R.drawable.list_star_half),
        PRODUCT_PLP(R.drawable.plp_star_full, R.drawable.plp_star_none, R.drawable.plp_star_half),
        PRODUCT_PLP_12DP(R.drawable.plp_star_full, R.drawable.plp_star_none, R.drawable.plp_star_half, 12),
        ADD_CART_PLP(R.drawable.list_star_press, R.drawable.list_star_nomal, R.drawable.list_star_half),
        PRODUCT_CLP(com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_yellow, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_gray, com.telvilia.mobile.design.R.drawable.dc_iconbtn_review_half, 12),
        DDP_SLOT(R.drawable.slot_star_y, R.drawable.slot_star_g, R.drawable.slot_star_half),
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

        /**
         * Size 0 means no fixed size, so star views keep WRAP_CONTENT unless starSize is set.
         */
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

        public int getHalfResId() {
            return halfResId;
        }

        public int getNotFilledResId() {
            return notFilledResId;
        }

        public int getSize() {
            return size;
        }
    }

    public RatingStarView(Context context) {
        super(context);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds one star view. For RATING_14DP with starSize 0 the side is 14dp converted to pixels,
     * while setStarSize(20) makes it 20dp for any type.
     */
    private ImageView createStarView(RatingType ratingType) {
        ImageView view = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (ratingType.getSize() > 0 || starSize > 0) {
            layoutParams.height = layoutParams.width =
                    starSize > 0 ? Dp.convertToPixels(getContext(), starSize) : Dp.convertToPixels(getContext(), ratingType.getSize());
        }
        // The right margin depends on the type and is applied only here, so changing the type
        // later does not change the spacing of stars already added.
        switch (ratingType) {
            case REVIEW_LIST_SUMMARY:
            case ATF:
            case NORMAL:
                layoutParams.rightMargin = (int) getContext().getResources().getDimension(R.dimen.review_rating_star_interval);
                break;
            case SCP_ITEM:
                layoutParams.rightMargin = (int) getContext().getResources().getDimension(R.dimen.review_image_bg_padding);
                break;
            default:
                layoutParams.rightMargin = (int) getContext().getResources().getDimension(R.dimen.review_rating_star_default_interval);
                break;
        }
        view.setLayoutParams(layoutParams);

        return view;
    }

    /**
     * Marks every index below rating as filled, so 3.5 fills indexes 0 to 3 and leaves index 4
     * empty. The fraction check then turns index 3 into a half star.
     */
    private void fillStars(double rating, RatingType ratingType) {
        for (int count = 0; count < RatingConstants.MAX_RATING_COUNT; count++) {
            // Existing children are reused by index, so repeated refreshes never add more than
            // five stars.
            boolean exist = getChildAt(count) != null ? true : false;
            ImageView imageView = exist ? (ImageView) getChildAt(count) : createStarView(ratingType);
            if (count < rating) {
                imageView.setImageResource(ratingType.getFilledResId());
            } else {
                imageView.setImageResource(ratingType.getNotFilledResId());
            }
            if (!exist) {
                addView(imageView);
            } else if (starSize > 0) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = Dp.convertToPixels(getContext(), starSize);
                layoutParams.width = Dp.convertToPixels(getContext(), starSize);
                imageView.setLayoutParams(layoutParams);
            }
        }

        // Looks only at the first decimal digit. 3.5 gives 35 % 10 = 5, so a half star is drawn,
        // while 3.04 gives 30 % 10 = 0 and no half star is drawn.
        if ((int) (rating * 10) % 10 > 0) {
            // The truncated rating is the index of the partial star. For 5.5 there is no child at
            // index 5, which the null check covers.
            ImageView ratingHalfImageView = (ImageView) getChildAt((int) rating);
            if (ratingHalfImageView != null) {
                ratingHalfImageView.setImageResource(ratingType.getHalfResId());
                // The empty drawable is set as the background layered under the half image.
                ratingHalfImageView.setBackgroundResource(ratingType.getNotFilledResId());
            }
        }
    }

    /**
     * Negative values are ignored and the previous rating is kept; the method returns this so
     * setters can be chained before refresh.
     */
    public RatingStarView setRating(double ratingValue) {
        if (ratingValue >= 0) {
            this.rating = ratingValue;
        }
        return this;
    }

    /**
     * @extra setStarSize
     * @description 별 사이즈를 설정
     **/
    public RatingStarView setStarSize(int starSize) {
        // Takes effect on the next fillStars call; when above 0 it resizes both new and existing
        // stars.
        this.starSize = starSize;
        return this;
    }

    /**
     * New drawables apply to every star on the next refresh, but the type's size and margin reach
     * only stars created after that.
     */
    public RatingStarView setRatingType(RatingType ratingType) {
        this.ratingType = ratingType;
        return this;
    }

    /**
     * 설정 값을 반영해서 갱신한다.
     */
    public void refresh() {
        // Redraws with the stored rating and type, so call it after the setters; no stars exist
        // until this or displayRating runs.
        fillStars(rating, ratingType);
    }

    /**
     * Draws with the given values without storing them, so a later refresh reverts to the stored
     * rating and type. Unlike setRating, a negative value is not filtered here and simply draws
     * every star empty.
     */
    public void displayRating(double rating, RatingType ratingType) {
        fillStars(rating, ratingType);
    }
}
