/*
 * Gives the expression view two View extensions. setExpressionImage loads an ImageVO's url into an
 * ImageView, or hides the view when there is no url. runOnPreDraw runs a block once, just before
 * the next draw.
 */
package com.telvilia.mobile.domain.cart.view

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

fun ImageView.setExpressionImage(imageVO: ImageVO?) = loadImageOrHide(imageVO)

private fun ImageView.loadImageOrHide(imageVO: ImageVO?) {
    (imageVO?.takeIf { !it.url.isNullOrEmpty() })?.apply {
        show()
        ImageLoader.with(context).load(url).into(this@loadImageOrHide)
    } ?: hide()
}

private fun View.runOnPreDrawOnce(function: () -> Unit) {
    this.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself before calling function, so function runs once per
            // registration even if more draws follow.
            this@runOnPreDrawOnce.viewTreeObserver.removeOnPreDrawListener(this)
            function.invoke()
            // Returning false cancels this draw pass, so the frame is drawn again with function's
            // changes, such as views it hid.
            return false
        }
    })
}

fun View.runOnPreDraw(function: () -> Unit) = runOnPreDrawOnce(function)
