/*
 * Extension helpers that bind image-and-text data into views and set star rating visibility; the
 * file facade name merges them into a shared BindingUtil class. bindImageDescription hands its
 * image to bindImage, which sizes the view before starting the load.
 */
@file:JvmMultifileClass
@file:JvmName("BindingUtil")

package com.telvilia.mobile.domain.review.presentation.view.widget.seller

import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating

internal fun ImageDescriptionVO.bindImageDescription(imageView: ImageView, textView: TextView) {
    // A null image leaves the ImageView untouched, while a null description clears the text.
    this.image?.bindImage(imageView)

    this.description?.let {
        textView.text = SpannedUtil.buildSpannableList(textView.context, it)
    } ?: run { textView.text = null }
}

internal fun ImageVO.bindImage(view: ImageView) {
    // Sizes only when both dimensions are positive; width 40 with height 0 keeps the view's
    // current size.
    if (width > 0 && height > 0) {
        val layoutParams = view.layoutParams
        layoutParams.width = Dp.viewToPixels(view, width)
        layoutParams.height = Dp.viewToPixels(view, height)
        // Reassigning layoutParams makes the view request a new layout with the changed size.
        view.layoutParams = layoutParams
    }

    ImageLoader.newRequester().load(url).into(view)
}

internal fun StarRating.setStarRatingVisibility(visibility: Int) {
    this.visibility = visibility

    // Direct children get the same visibility, not only the container.
    repeat(childCount) {
        getChildAt(it).visibility = visibility
    }
}
