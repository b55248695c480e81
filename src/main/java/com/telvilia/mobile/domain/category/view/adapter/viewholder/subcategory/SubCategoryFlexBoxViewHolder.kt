/*
 * Fills a FlexboxLayout row from a FlexBox item's flexBox model, then sets the row's top and
 * bottom margins from the item's dp margins.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout

internal class SubCategoryFlexBoxViewHolder(
    private val flexboxLayout: FlexboxLayout
) : SubCategoryViewHolder(flexboxLayout) {

    override fun bind(item: SubCategoryItem) {
        val vo = (item as? SubCategoryItem.FlexBox)?.vo ?: return
        flexboxLayout.apply {
            applyDataModel(vo.flexBox)
            // Posted to the view's message queue, so the margins are set after bind returns rather
            // than during it.
            post { applyMargins(this, vo) }
        }
    }

    /**
     * A missing top or bottom becomes 0, which clears a margin left by a previously bound item.
     * Reassigning layoutParams makes the change take effect.
     */
    private fun applyMargins(flexboxLayout: FlexboxLayout, vo: CategoryVO) {
        (flexboxLayout.layoutParams as? ViewGroup.MarginLayoutParams?)?.let { layoutParams ->
            layoutParams.topMargin = vo.margin?.top?.let {
                Dp.toPixels(it, flexboxLayout.context)
            } ?: 0
            layoutParams.bottomMargin = vo.margin?.bottom?.let {
                Dp.toPixels(it, flexboxLayout.context)
            } ?: 0

            flexboxLayout.layoutParams = layoutParams
        }
    }
}
