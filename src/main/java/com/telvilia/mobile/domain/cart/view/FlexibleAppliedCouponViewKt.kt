/*
 * Adds ImageView.setImage, which loads an ImageVO's url through ImageLoader and shows the view. It
 * hides the view instead when the VO is null or its url is null or empty.
 */
package com.telvilia.mobile.domain.cart.view

import android.widget.ImageView

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

fun ImageView.setImage(imageVO: ImageVO?) = loadImageOrHide(imageVO)

private fun ImageView.loadImageOrHide(imageVO: ImageVO?) {
    (imageVO?.takeIf { !it.url.isNullOrEmpty() })?.apply {
        show()
        ImageLoader.with(context).load(url).into(this@loadImageOrHide)
    } ?: hide()
}
