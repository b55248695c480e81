/*
 * Binds a divider row in the review list. bind accepts any object, but only a ReviewDividerVO
 * changes the row. It picks the divider's style from the value's DividerType and sets the row's
 * padding from its dp values.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.dto.ReviewDividerVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Divider

class ReviewDividerViewHolder(private val view: View) : ReviewViewHolder(view) {
    /**
     * Looked up by id on first use and reused afterwards, so the row's layout must contain
     * R.id.divider as a Divider.
     */
    private val divider by lazy { findDivider() }

    private fun findDivider(): Divider {
        return view.findViewById(R.id.divider)
    }

    private fun applyPadding(view: View, padding: PaddingVO) {
        // Each side of the PaddingVO is converted from dp to pixels using the view's own context
        // before it is set.
        view.setPadding(Dp.toPixels(padding.start, view.context),
                Dp.toPixels(padding.top, view.context),
                Dp.toPixels(padding.end, view.context),
                Dp.toPixels(padding.bottom, view.context))
    }

    override fun bind(o: Any?) {
        if (o is ReviewDividerVO) {
            // Only SMALL and MEDIUM map to a style. Any other value, or null, keeps whatever style
            // the divider already has.
            when (o.value) {
                DividerType.SMALL -> divider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                DividerType.MEDIUM -> divider.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
                else -> {}
            }

            val padding = o.padding
            // When padding is null, the row keeps its current padding.
            if (padding != null) {
                applyPadding(view, padding)
            }
        }
    }
}
