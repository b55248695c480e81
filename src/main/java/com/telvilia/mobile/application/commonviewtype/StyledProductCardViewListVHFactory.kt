/*
 * Builds a horizontal product-card section holder that adds per-group spacing and margins on top
 * of the parent holder's binding. createViewHolder wraps a new CommonHorizontalSectionView in VH.
 * On each bind, the parent bind runs first, then the group's style spacing is copied into
 * layoutInformation, then optional top and bottom margins are converted from dp to pixels on the
 * section's container.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.foundation.util.view.Dp

class StyledProductCardViewListVHFactory : ProductCardViewListVHFactory() {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val view = CommonHorizontalSectionView(context)
        return VH(view)
    }

    class VH(private val horizontalSectionView: BaseHorizontalSectionView) :
        ProductCardViewListVHFactory.VH(horizontalSectionView) {

        /**
         * Returns without changes when data is not a MixedProductGroupEntity or has no style, so
         * layoutInformation keeps whatever values it already held.
         */
        private fun bindSpacing(data: CommonListEntity?) {
            val item = data as? MixedProductGroupEntity ?: return
            val style = item.style ?: return
            layoutInformation.setLeftSpace(style.leftSpace)
            layoutInformation.setRightSpace(style.rightSpace)
            layoutInformation.setTopSpace(style.topSpace)
            layoutInformation.setBottomSpace(style.bottomSpace)
            layoutInformation.setDividerWidth(style.dividerWidth)
        }

        private fun applyMargins(data: CommonListEntity?) {
            val item = data as? MixedProductGroupEntity ?: return
            // The cast requires the container's layout params to be MarginLayoutParams; any other
            // params type throws here.
            val layoutParams = horizontalSectionView.containerView.layoutParams as ViewGroup.MarginLayoutParams
            // Each margin is applied only when non-null; a null margin leaves the current value on
            // the shared params object untouched.
            item.marginTop?.let { margin ->
                layoutParams.topMargin = Dp.toPx(margin, horizontalSectionView.context)
            }
            item.marginBottom?.let { margin ->
                layoutParams.bottomMargin = Dp.toPx(margin, horizontalSectionView.context)
            }
        }

        override fun bind(data: CommonListEntity?) {
            // The parent binding runs before the style spacing and margins are applied.
            super.bind(data)
            bindSpacing(data)
            applyMargins(data)
        }
    }
}
