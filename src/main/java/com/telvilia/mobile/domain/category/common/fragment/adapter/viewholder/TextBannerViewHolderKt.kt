/*
 * Extension helpers for the text-banner row. loadBackground loads a url with no sizing.
 * bindTextAttributes hands the list to WidgetUtil. bindImage sizes the view from the image's width
 * and height before loading it.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader

fun ImageView.loadBackground(url: String) {
    loadImageUrl(this, url)
}

fun TextView.bindTextAttributes(list: List<TextAttributeVO>?) {
    applyTextAttributes(this, list)
}

/**
 * image size scale 처리 없이 함수
 */
private fun loadImageUrl(view: ImageView, url: String) {
    ImageLoader.with(view.context).load(url).into(view)
}

fun ImageView.bindImage(imageVO: ImageVO?, useDpSize: Boolean = true) {
    // Keeps the image only when it has a url; an image without a url is treated like a null one.
    val vo = imageVO?.takeIf { it?.url != null }
    if (vo != null) {
        var width = vo.width
        if (useDpSize) {
            width = width.dpToPx(context)
        }
        var height = vo.height
        if (useDpSize) {
            height = height.dpToPx(context)
        }
        // Both dimensions must be positive, for example width 24 with height 0 sends both back to
        // wrap-content, not just the height.
        if (width > 0 && height > 0) {
            setSize(width, height)
        } else {
            setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        ImageLoader.with(context).load(vo.url).into(this)
    } else {
        // Resetting the size and clearing the bitmap keeps a recycled view from showing an earlier
        // image.
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setImageBitmap(null)
    }
}

private fun View.setSize(width: Int, height: Int) {
    // Assigning layoutParams back, rather than only mutating them, makes the view apply the
    // change; a view with none gets plain ViewGroup.LayoutParams.
    layoutParams = layoutParams?.apply {
        this.width = width
        this.height = height
    } ?: ViewGroup.LayoutParams(width, height)
}

/**
 * 텍스트뷰에 TextAttributeVO 리스트를 출력
 * @param textAttrs : 출력하려는 TextAttribute List
 */
private fun applyTextAttributes(view: TextView, textAttrs: List<TextAttributeVO>?) {
    WidgetUtil.setTextAttributes(view, textAttrs)
}
