/*
 * Applies StyleVO spacing in pixels as padding or as margins. Unlike the MarginVO helpers, these
 * leave the view untouched when the style is null or has no positive side.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.util.view.dpToPixels

fun View.applyStylePadding(vo: StyleVO?) {
    vo?.takeIf(StyleVO::hasSpacing)?.let {
        this.setPadding(it.leftSpace.dpToPixels(context), it.topSpace.dpToPixels(context), it.rightSpace.dpToPixels(context), it.bottomSpace.dpToPixels(context))
    }
}

fun View.applyStyleMargins(vo: StyleVO?) {
    // Margins change only when the view already has MarginLayoutParams; otherwise nothing happens.
    vo?.takeIf(StyleVO::hasSpacing)?.let {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply { setMargins(it.leftSpace.dpToPixels(context), it.topSpace.dpToPixels(context), it.rightSpace.dpToPixels(context), it.bottomSpace.dpToPixels(context)) }?.run {
            this@applyStyleMargins.layoutParams = this
        }
    }
}

/**
 * All sides at zero gives false. A negative side still gets applied when some other side is
 * positive.
 */
private fun StyleVO?.hasSpacing(): Boolean = this?.let { it.topSpace > 0 || it.bottomSpace > 0 || it.leftSpace > 0 || it.rightSpace > 0 } ?: false
