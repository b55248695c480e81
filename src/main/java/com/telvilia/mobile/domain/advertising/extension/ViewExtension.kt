/*
 * View helpers for advertising items that load images through ImageLoader, render rating stars and
 * set text; every helper except loadProductImage also sets the view's visibility.
 */
package com.telvilia.mobile.domain.advertising.extension

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption

internal fun ImageView.loadDeliveryIconBadge(deliveryIconBadgeUrl: String?) {
    // A null or blank URL skips loading and hides the view; the view keeps its old drawable but is
    // GONE.
    deliveryIconBadgeUrl?.takeIf { it.isNotBlank() }?.let {
        ImageLoader.getInstance().load(it).into(this@loadDeliveryIconBadge)
    }
    setVisibleIf(!deliveryIconBadgeUrl.isNullOrBlank())
}

internal fun ImageView.loadProductImage(
    productImageUrl: String,
    enableTtiLoggin: Boolean? = false,
    @DrawableRes placeHolderResId: Int? = null
) {
    val option: ImageOption = ImageLoader.getInstance().load(productImageUrl).defaultOption()
    placeHolderResId?.let {
        option.placeHolder(placeHolderResId)
    }

    // The flag is nullable, and only true attaches a latency listener keyed to this URL and view;
    // null or false does a plain load.
    if (enableTtiLoggin == true) {
        option.intoWithListener(this, LatencyManager.getInstance().createImageLatencyListener(productImageUrl, this))
    } else {
        option.into(this)
    }
}

internal fun RatingStarView.showRatingStars(
    ratingType: RatingStarView.RatingType,
    ratingAverage: Double,
    minimumAverageForShowing: Double
) {
    // The comparison is strict: an average of 3.0 with a minimum of 3.0 hides the stars.
    val shouldShowRatings: Boolean = ratingAverage > minimumAverageForShowing
    if (shouldShowRatings) {
        setRatingType(ratingType)
            .setRating(ratingAverage)
            .render()
    }
    setVisibleIf(shouldShowRatings)
}

/**
 * 1. text 출력
 * @param text 출력 text
 * @param goneIfBlank blank 일때 View.GONE 할 것인지?
 * true -> View.GONE
 * false -> setText()
 */
internal fun TextView.setTextOrGone(text: CharSequence?, goneIfBlank: Boolean) {
    // Reset to VISIBLE first, so a view hidden by an earlier call shows again; with blank text and
    // goneIfBlank false, the view stays visible with that blank text.
    visibility = View.VISIBLE
    if (text.isNullOrBlank()) {
        if (goneIfBlank) visibility = View.GONE
        else setText(text)
    } else {
        setText(text)
    }
}

internal fun View.setVisibleIf(b: Boolean?) {
    // Null counts as false and gives GONE.
    visibility = if (b == true) View.VISIBLE else View.GONE
}
