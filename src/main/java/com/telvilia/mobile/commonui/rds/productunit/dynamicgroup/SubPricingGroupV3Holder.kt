/*
 * Shows a product's secondary sales price as rich text in a TextView capped at two lines and
 * ellipsized at the end. isDataValid reports whether a non-empty subSalesPrice is present, and
 * bindGroupData renders that same field. The companion object acts as the factory that builds the
 * holder.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class SubPricingGroupV3Holder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<TextView>(context, productUnitStyle, groupType) {

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_4_MEDIUM_4_SMALL_4
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        val displayItem = data.displayItem
        // A null displayItem makes the safe-call chain yield null, which isNullOrEmpty treats as
        // empty, so the group counts as invalid.
        return !displayItem?.subSalesPrice.isNullOrEmpty()
    }

    override fun createGroupView(): TextView {
        return TextView(context).apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val subSalesPrice = data.displayItem?.subSalesPrice
        view.renderRichTextWithFlag(subSalesPrice)
    }

    /**
     * The companion implements the factory interface, so the class name itself can be passed
     * wherever an RdsGroupHolderFactory is expected.
     */
    companion object : RdsGroupHolderFactory<SubPricingGroupV3Holder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): SubPricingGroupV3Holder {
            return SubPricingGroupV3Holder(context, productUnitStyle, groupType)
        }
    }
}
