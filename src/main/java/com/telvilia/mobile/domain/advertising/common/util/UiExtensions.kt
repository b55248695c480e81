/*
 * Provides view helpers for ad widgets: image loading that hides the view when there is no URL,
 * styled text from attribute lists, and a factory for spacing in horizontal lists. When the
 * receiver is null, each extension helper returns without doing anything.
 */
package com.telvilia.mobile.domain.advertising.common.util

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

import kotlin.text.Regex

fun ImageView?.loadImage(url: String?) {
    val imageView = this@loadImage ?: return
    ImageLoader.getInstance()
        .load(url)
        .into(imageView)
    // The load is still requested for a null or blank URL. The view is then set to GONE, and to
    // VISIBLE otherwise.
    imageView.visibility = if (url.isNullOrBlank()) View.GONE else  View.VISIBLE
}

fun ImageView?.loadImageWithLatency(url: String?, key: String) {
    val imageView = this@loadImageWithLatency ?: return
    ImageLoader.getInstance()
            .load(url)
            .intoWithListener(imageView, LatencyManager.getInstance().createListener(key, url, imageView))
    imageView.visibility = if (url.isNullOrBlank()) View.GONE else  View.VISIBLE
}

fun TextView?.setTextAttributes(textAttr: List<TextAttributeVO>?, noWrap: Boolean = false) {
    with(this@setTextAttributes ?: return) {
        // This rewrite happens only when noWrap is true. Only the first attribute's text is
        // changed, and only when it is non-null.
        if (noWrap) {
            // Replace whitespace in the first text with non-breaking spaces
            textAttr
                ?.getOrNull(0)
                ?.text
                ?.let {
                    // This assigns into the first TextAttributeVO itself, so the caller's list is
                    // changed. For example, "Free delivery" gets a non-breaking space between its
                    // words, which keeps it on one line.
                    textAttr.getOrNull(0)?.text = it.replace(Regex("\\s"), "\u00A0")
                }
        }
        text = SpannedUtil.buildSpanned(textAttr)
    }
}

/**
 * Only position 0 gets a left offset. The last position gets lastRightOffset, and every other
 * position gets rightOffset. With 3 items, positions 0 and 1 get rightOffset and position 2 gets
 * lastRightOffset. A single item gets both firstLeftOffset and lastRightOffset.
 */
fun createSpacingItemDecoration(firstLeftOffset: Int, lastRightOffset: Int, rightOffset: Int): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        // With no adapter, itemCount is 0, so a view at NO_POSITION (-1) counts as last and gets
        // lastRightOffset.
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == itemCount - 1

        if (isFirst) {
            outRect.left = firstLeftOffset
        }

        outRect.right = if (isLast) {
            lastRightOffset
        } else {
            rightOffset
        }
    }
}
