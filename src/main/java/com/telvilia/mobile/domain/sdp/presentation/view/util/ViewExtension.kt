/*
 * Two view helpers. One finds the Fragment stored under a view tag on this view or any view above
 * it. The other hides an ImageView when there is no image URL, and otherwise shows it and loads
 * the image at a requested size.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * View 의 Tag 로 등록된 Fragment를 검색
 * 부모 View 계층을 거슬러 올라가면서 확인
 */
fun View.findFragment(): Fragment? {
    var target: View? = this

    // Checks this view first and then each parent in turn, so the nearest tagged ancestor wins.
    while (target != null) {
        (target.getTag(R.id.fragment_view_tag) as? Fragment)?.let {
            return it
        }
        // A parent that is not a View, such as the top of the hierarchy, casts to null and ends
        // the walk. An IllegalStateException from the parent lookup also ends it.
        target = try {
            target.parent as? View
        } catch (exception: IllegalStateException) {
            null
        }
    }

    return null
}

fun ImageView.loadProductDetailImage(image: ProductDetailImage?) {
    // A null image and an image with a null url are handled the same way: the view is gone.
    if (image?.url == null) {
        this.setGone()
    } else {
        this.setVisible()
        // Width and height pass through dpToPixels with this view's context before the request
        // targets this view.
        ImageLoader.requesterFromContext(this.context)
            .load(image.url)
            .size(image.width.dpToPixels(context), image.height.dpToPixels(context))
            .into(this)
    }
}
