/*
 * Binds a quantity TagVO onto a Tag view and sets its margins from optional dp values. A null tag
 * hides the view. The overload that takes TagWithMarginVO only unpacks it.
 */
package com.telvilia.mobile.commonui.delegate

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.product.TagWithMarginVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setGone

class BindQuantityTagDelegateImpl : BindQuantityTagDelegate {

    override fun bindQuantityTag(tagView: Tag, tagWithMarginVO: TagWithMarginVO?) {
        bindQuantityTag(tagView, tagWithMarginVO?.tag, tagWithMarginVO?.margin)
    }

    override fun bindQuantityTag(tagView: Tag, tagVO: TagVO?, marginVO: MarginVO?) {
        // The view is hidden and its margins are left untouched.
        if (tagVO == null) {
            tagView.setGone()
            return
        }

        // Margins are set only when the view already has layout params, and only when they are
        // MarginLayoutParams.
        tagView.layoutParams?.also {
            var leftMargin = 0
            var topMargin = 0
            var rightMargin = 0
            var bottomMargin = 0
            val context: Context = tagView.context
            // A null marginVO or a missing side gives 0px, so margins from a previous bind are
            // reset. For example, left = 8 becomes Dp.toPixels(8) and an absent top becomes 0.
            if (marginVO != null) {
                leftMargin = marginVO.left?.let { Dp.toPixels(it, context) } ?: 0
                topMargin = marginVO.top?.let { Dp.toPixels(it, context) } ?: 0
                rightMargin = marginVO.right?.let { Dp.toPixels(it, context) } ?: 0
                bottomMargin = marginVO.bottom?.let { Dp.toPixels(it, context) } ?: 0
            }
            (it as? ViewGroup.MarginLayoutParams)?.also { marginLayoutParams ->
                marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                // The params are assigned back so the view requests a new layout with the new
                // margins.
                tagView.layoutParams = it
            }
        }

        tagView.bindTagVO(tagVO)
    }
}
