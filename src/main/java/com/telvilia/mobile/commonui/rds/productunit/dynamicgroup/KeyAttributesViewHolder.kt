/*
 * Shows a product's key attribute tags as rich text in one TextView of a linear product-unit
 * group, and tags that view with a logging key and value. isDataValid rejects sold-out products
 * and missing tags, createGroupView builds the TextView, and bindGroupData fills it.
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
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class KeyAttributesViewHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
        LinearProductUnitGroupHolder<TextView>(context, productUnitStyle, groupType) {

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_2_MEDIUM_2_SMALL_2

    /**
     * A null product or null isSoldOut counts as available; only an explicit true rejects the
     * data.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean =
        data.product?.isSoldOut != true && data.displayItem?.keyAttributeTags != null

    override fun createGroupView(): TextView = TextView(context)

    override fun bindGroupData(data: ProductUnitDataVO) {
        // When tags are null nothing is set, so the view keeps its earlier text and tags.
        data.displayItem?.keyAttributeTags?.let {
            view.renderRichTextWithFlag(it)
            // The key and value tags are set together, so a logging reader gets the tag data under
            // this fixed name.
            view.setTag(R.id.logging_key, "keyAttributeTags")
            view.setTag(R.id.logging_value, it)
        }
    }

    /**
     * The companion is the factory, so the class name itself can be passed wherever a group-holder
     * factory is expected.
     */
    companion object : RdsGroupHolderFactory<KeyAttributesViewHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): KeyAttributesViewHolder =
            KeyAttributesViewHolder(context, productUnitStyle, groupType)
    }
}
