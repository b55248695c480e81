/*
 * Static entry points for binding seller review widgets. Each method passes its arguments
 * unchanged to the matching function in BindingUtil__SellerBindingUtilKt, so any null handling or
 * visibility rules live there.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller;

import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ImageDescriptionVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.rds.parts.StarRating;

public final class BindingUtil {

    public static final void bindImage(ImageVO imageVO, ImageView imageView) {
        BindingUtil__SellerBindingUtilKt.bindImage(imageVO, imageView);
    }

    /**
     * The rating is passed through as given, with no range check here.
     */
    public static final void bindRating(StarRating starRating, int rating) {
        BindingUtil__SellerBindingUtilKt.setStarRatingVisibility(starRating, rating);
    }

    public static final void bindDescription(ImageDescriptionVO description, ImageView imageView, TextView descriptionView) {
        BindingUtil__SellerBindingUtilKt.bindImageDescription(description, imageView, descriptionView);
    }
}
