/*
 * Shows the pricing discount badge as a dynamic layout inside a FlexboxLayout. The companion
 * factory creates the holder, and createGroupView supplies the FlexboxLayout. bindGroupData
 * renders displayItem.pricingDiscountBadgeInfo into it and tags it for logging. Validity depends
 * only on that info being non-null. The special top spacing comes solely from the specialTopMargin
 * map keyed by the group type name.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicLayout
import com.google.android.flexbox.FlexboxLayout

class DiscountBadgeGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FlexboxLayout>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<DiscountBadgeGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): DiscountBadgeGroupHolder {
            return DiscountBadgeGroupHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * Only the logging key is set, to "couponNudge"; no logging value tag is written.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindDynamicLayout(data.displayItem?.pricingDiscountBadgeInfo)
        view.setTag(R.id.logging_key, "couponNudge")
    }

    /**
     * Unlike the delivery-info holder, this one ignores holder and reads only the map. For
     * example, a value of 5 under groupType.name gives Dp.toPixels(5, context), while a missing or
     * non-Number value gives null.
     */
    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder?, contents: ProductUnitDataVO?): Int? {
        return (contents?.displayItem?.specialTopMargin?.get(groupType.name) as? Number)?.let { Dp.toPixels(it.toInt(), context) }
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_3_MEDIUM_3_SMALL_3
    }

    override fun isDataValid(contents: ProductUnitDataVO): Boolean {
        // True whenever the badge info object exists, without checking what it contains.
        return contents.displayItem?.pricingDiscountBadgeInfo != null
    }

    override fun createGroupView(): FlexboxLayout =
            FlexboxLayout(context)

}
