/*
 * Provides view helpers shared by the cart nudge. loadBadgeImage shows and sizes an ImageView from
 * an ImageVO and loads its url, or hides the view when no url is given. setNoWrapText applies
 * styled text segments through WidgetUtil and can first make the text unbreakable.
 */
package com.telvilia.mobile.domain.cart.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

internal fun ImageView.loadBadgeImage(data: ImageVO?, useDpSize: Boolean = true, onComplete: (() -> Unit)? = null)  {
    // A null image or a null url hides the view and never calls onComplete.
    data?.takeIf { it.url != null }
        ?.also { image ->
            visible()
            // By default the ImageVO sizes are treated as dp and converted to pixels.
            val width = if (useDpSize) dpToPx(image.width, context) else image.width
            val height = if (useDpSize) dpToPx(image.height, context) else image.height
            // If either dimension is zero or negative, both sides fall back to wrap content.
            if (width > 0 && height > 0) {
                // The existing params object is reused so that fields a parent added are kept, and
                // it is assigned back so the new size takes effect.
                layoutParams = layoutParams?.apply {
                    this.width = width
                    this.height = height
                } ?: ViewGroup.LayoutParams(width, height)
            } else {
                layoutParams = layoutParams?.apply {
                    this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // onComplete is called only from the download-completed callback.
            ImageLoader.with(this.context).load(image.url).into(this, object : ImageDownLoadListener {
                override fun onDownloadCompleted(hashCodeId: String, isFromMemory: Boolean) {
                    onComplete?.invoke()
                }
            })
        } ?: let {
        gone()
    }
}

// With isNoWrap, whitespace is replaced by non-breaking spaces so the text does not wrap.
internal fun TextView.setNoWrapText(textAttributes: List<TextAttributeVO>?, isNoWrap: Boolean = false) {
    if (isNoWrap) {
        textAttributes?.forEach { it.text = it.text.replace("\\s".toRegex(), "\u00A0") }
    }
    WidgetUtil.setTextAttributes(this, textAttributes)
}
