/*
 * Shows a product unit's free-shipping delivery info as one group. The companion builds the
 * holder, and createGroupView supplies a DeliveryInfoView. bindGroupData hands the whole
 * ProductUnitDataVO to that view, which finds its own entry. Validity and the special top spacing
 * both read the entry returned by findFreeShippingInfo. The top spacing prefers that entry's
 * topMargin and otherwise falls back to the specialTopMargin map keyed by the group type name,
 * converting either value from dp to pixels.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

open class DeliveryInfoGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<DeliveryInfoView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<DeliveryInfoGroupHolder> {
        /**
         * Factory entry point; every call returns a new holder for the given context, style and
         * group type.
         */
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): DeliveryInfoGroupHolder {
            return DeliveryInfoGroupHolder(context, productUnitStyle, groupType)
        }
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindData(data)
    }


    /**
     * Returns null whenever holder is null, whatever the contents. For example, an entry topMargin
     * of 6 gives Dp.toPixels(6, context). With no topMargin and a map value of 4 under
     * groupType.name, the result is Dp.toPixels(4, context). A missing or non-Number map value
     * gives null.
     */
    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder?, contents: ProductUnitDataVO?): Int? {
        if (holder == null) return null
        val deliveryInfo = contents?.findFreeShippingInfo()
        val topMargin = deliveryInfo?.topMargin
        return if (topMargin != null) {
            Dp.toPixels(topMargin.toInt(), context)
        } else {
            (contents?.displayItem?.specialTopMargin?.get(groupType.name) as? Number)?.let { Dp.toPixels(it.toInt(), context) }
        }
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_8_MEDIUM_4_SMALL_4
    }

    /**
     * A missing entry, a null textExpression or an empty one all make the comparison false.
     */
    override fun isDataValid(contents: ProductUnitDataVO): Boolean {
        return contents.findFreeShippingInfo()?.textExpression?.isNotEmpty() == true
    }

    override fun createGroupView(): DeliveryInfoView =
            DeliveryInfoView(context)

}
