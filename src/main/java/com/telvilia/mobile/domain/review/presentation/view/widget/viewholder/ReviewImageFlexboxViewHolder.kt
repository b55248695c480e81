/*
 * Binds a ReviewImageFlexboxVO to an item view that holds an image and a flexbox, and hides the
 * item for any other data. Both child views are looked up by id on first use. Matching data first
 * makes the item visible. It then loads the optional start image and sizes it in pixels converted
 * from dp. Next it applies optional dp padding to the whole item, and finally hands the flex box
 * model to applyDataModel.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder

import android.view.View
import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.review.dto.ReviewImageFlexboxVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class ReviewImageFlexboxViewHolder(view: View) : ReviewViewHolder(view) {
    /**
     * Resolved on first access, so the inflated view must contain R.id.image and R.id.flexbox by
     * the first bind.
     */
    private val imageView: ImageView by lazy { view.findViewById<ImageView>(R.id.image) }
    private val flexboxLayout: FlexboxLayout by lazy { view.findViewById<FlexboxLayout>(R.id.flexbox) }

    private fun bindImage(imageView: ImageView, vo: ImageVO) {
        imageView.loadImageWithDefaults(vo)
        // Width and height are given in dp and converted with the view's context, so the size
        // scales with screen density.
        imageView.constrainImageSize(
            vo,
            Dp.toPixels(vo.width, imageView.context),
            Dp.toPixels(vo.height, imageView.context)
        )
    }

    /**
     * Each side is converted from dp to pixels separately before being set.
     */
    private fun applyPadding(view: View, paddingVO: PaddingVO) {
        view.setPadding(
            Dp.toPixels(paddingVO.start, view.context),
            Dp.toPixels(paddingVO.top, view.context),
            Dp.toPixels(paddingVO.end, view.context),
            Dp.toPixels(paddingVO.bottom, view.context)
        )
    }

    override fun bind(data: Any?) {
        if (data is ReviewImageFlexboxVO) {
            // Needed because an earlier bind with other data may have hidden this recycled view.
            itemView.setVisible()

            // A null startImage or padding just skips that step.
            data.startImage?.let { bindImage(this.imageView, it) }
            data.padding?.let { applyPadding(itemView, it) }
            flexboxLayout.applyDataModel(data.flexBoxVO)
        } else {
            itemView.setGone()
        }
    }
}
