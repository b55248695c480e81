/*
 * Renders a seller score as rich text in a plain TextView group of a product unit. The companion
 * factory creates the holder. isDataValid hides the group for sold-out products and for items
 * without a sellerScore. bindGroupData renders the score and tags the view with a fixed logging
 * key and a flattened text form of the score as the logging value.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.widget.TextView
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.extension.richtext.RichTextRenderableVO
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class SellerScoreViewHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<TextView>(context, productUnitStyle, groupType) {
    companion object : RdsGroupHolderFactory<SellerScoreViewHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): SellerScoreViewHolder = SellerScoreViewHolder(context, productUnitStyle, groupType)
    }

    /**
     * Builds the rich text and flattens it to a string for the logging value. Every '-' becomes a
     * space and the ends are trimmed, so "- 4.5 -" gives "4.5". Without a dash, only trimming
     * applies.
     */
    private fun formatScore(
        list: List<RichTextRenderableVO>
    ): String {
        val richContent = RichTextUtil.buildRichText(list, context)
        return richContent.takeIf {
            it.contains("-")
        }?.toString()
            ?.replace('-', ' ', true)
            ?.trim() ?: richContent.toString().trim()
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        data.displayItem?.sellerScore?.let {
            view.renderRichTextWithFlag(it)
            view.setTag(R.id.logging_key, "reviewRating")
            view.setTag(R.id.logging_value, formatScore(it))
        }
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_2_MEDIUM_2_SMALL_2
    }

    /**
     * A product counts as sold out only when isSoldOut is true. A null product or a null flag
     * still lets the group show when a score exists.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean =
        (data.product?.isSoldOut != true)
            && (data.displayItem?.sellerScore != null)

    override fun createGroupView(): TextView = TextView(context)
}
