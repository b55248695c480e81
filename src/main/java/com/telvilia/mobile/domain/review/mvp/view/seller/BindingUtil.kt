/*
 * Extension helpers that bind review data to views: an image with an optional rich-text
 * description, an image whose layout size is set from its width and height through Dp.toPixel
 * before it loads, and a star rating whose visibility is set on the rating and on each child.
 */
@file:JvmName("BindingUtil")
@file:JvmMultifileClass

package com.telvilia.mobile.domain.review.mvp.view.seller

import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating

fun ImageDescriptionVO.bindImageDescription(imageView: ImageView, textView: TextView) {
    this.image?.bindImage(imageView)

    textView.text = if (this.description == null) {
        null
    } else {
        SpannedUtil.fromTextAttributes(this.description)
    }
}

fun ImageVO.bindImage(view: ImageView) {
    // A zero or negative width or height leaves the view's current layout size as it is, and the
    // image still loads.
    if (width > 0 && height > 0) {
        val layoutParams = view.layoutParams
        layoutParams.width = Dp.toPixel(view, width)
        layoutParams.height = Dp.toPixel(view, height)
        view.layoutParams = layoutParams
    }

    ImageLoader.getInstance().load(url).into(view)
}

fun StarRating.setStarRatingVisibility(visibility: Int) {
    setVisibility(visibility)

    // Each child gets the same visibility directly, not only through the parent.
    for (i in 0 until childCount) {
        getChildAt(i).visibility = visibility
    }
}
