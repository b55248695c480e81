/*
 * Builds list view holders that show a product in the horizontal-large product unit layout,
 * restyled with the RLUX theme. The factory creates the unit view at full parent width with
 * wrap-content height. On each bind, the holder themes the children first, lets ProductUnitVH bind
 * the entity, then sets fixed dp sizes for content margins, the image and the image start margin,
 * and hides the bottom line.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitFactory
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitVH
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitThemeChangeableGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.layout.ProductUnitHorizontalLargeView
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RluxProductUnitHorizontalLargeVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        val productUnitView = ProductUnitFactory.create(context, ProductUnitStyle.HORIZONTAL_LARGE)
        productUnitView.view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RluxProductUnitHorizontalLargeVH(productUnitView)
    }

    companion object

    class RluxProductUnitHorizontalLargeVH constructor(private val productUnitView: ProductUnitView) :
        ProductUnitVH(productUnitView) {
        private fun applyRluxTheme() {
            // Only direct children that implement ProductUnitThemeChangeableGroupHolder are
            // themed. Nested views are not visited.
            for (i in 0 until productUnitView.childCount) {
                val child = productUnitView.getChildAt(i)
                if (child != null && child is ProductUnitThemeChangeableGroupHolder) {
                    (child as ProductUnitThemeChangeableGroupHolder).applyTheme(Theme.RLUX)
                }
            }
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            // Theming comes before the base bind, and the fixed sizes below come after it, so
            // those sizes replace any that the base binding set.
            applyRluxTheme()
            super.bindItem(entity)
            productUnitView.setContentMargin(
                dpToPxRounded(itemContext, 12),
                dpToPxRounded(itemContext, 12),
                dpToPxRounded(
                    itemContext,
                    16
                ),
                dpToPxRounded(itemContext, 12)
            )
            (productUnitView as? ProductUnitHorizontalLargeView)?.hideBottomLine()
            // The image is sized 160dp by 160dp, converted to rounded pixels with the item's
            // context.
            productUnitView.setImageView(
                dpToPxRounded(itemContext, 160),
                dpToPxRounded(itemContext, 160)
            )
            productUnitView.setImageStartMargin(dpToPxRounded(itemContext, 16))
        }
    }
}
