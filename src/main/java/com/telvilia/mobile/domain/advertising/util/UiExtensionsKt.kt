/*
 * Small RecyclerView and view-binding helpers: an item decoration for horizontal spacing, image
 * loaders that hide an ImageView whose URL is blank, and a TextView binder that builds spanned
 * text from text attributes. The nullable-receiver extensions do nothing when called on null.
 */
package com.telvilia.mobile.domain.advertising.util

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

fun createSpacingDecoration(
    firstItemSpacing: Int,
    lastItemSpacing: Int,
    itemSpacing: Int
): RecyclerView.ItemDecoration {
    return object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemCount: Int = parent.adapter?.getItemCount() ?: 0
            val position: Int = parent.getChildAdapterPosition(view)
            val isFirst = position == 0
            // Example with 5 items: position 0 gets left=firstItemSpacing and right=itemSpacing,
            // and position 4 gets right=lastItemSpacing. With no adapter, itemCount is 0, so a
            // view at NO_POSITION (-1) counts as last.
            val isLast = position == itemCount - 1

            // Only the first item gets a left offset; the others keep the left value RecyclerView
            // passed in.
            if (isFirst) {
                outRect.left = firstItemSpacing
            }
            outRect.right = if (isLast) lastItemSpacing else itemSpacing
        }
    }
}

fun ImageView?.setImageOrHide(url: String?) {
    this?.let {
        ImageLoader.newRequester().load(url).into(this)
        // Visibility is set from the URL alone, not from whether the load succeeds, and the load
        // is requested even for a blank URL.
        visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}

fun ImageView?.loadImageWithLatency(url: String?, latencyKey: String) {
    this?.let {
        ImageLoader.newRequester().load(url).into(this, LatencyManager.create().wrapListenerForImage(latencyKey, url, this))
        visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}

/**
 * With isRemoveSpace, every whitespace character in the first attribute's text becomes a
 * non-breaking space, which changes the caller's list in place.
 */
fun TextView?.bindTextAttributes(aTextAttr: List<TextAttributeVO>?, isRemoveSpace: Boolean = false) {
    this?.run {
        if (isRemoveSpace && aTextAttr?.getOrNull(0)?.text != null) {
            aTextAttr?.getOrNull(0)?.text = aTextAttr?.getOrNull(0)?.text?.replace("\\s".toRegex(), "\u00A0")
        }
        text = SpannedUtil.buildSpannableList(context, aTextAttr)
    }
}
