/*
 * Shows the V2 pricing discount badge in a DiscountBadgeView. The companion factory creates the
 * holder, and createGroupView supplies the view. bindGroupData passes
 * displayItem.pricingDiscountBadgeInfoV2 to the view and sets the "couponNudge" logging key.
 * Validity depends only on that V2 info being non-null. Unlike DiscountBadgeGroupHolder, no
 * special top spacing is overridden here, and the top divider set stays the same.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.badge.DiscountBadgeView

class DiscountBadgeGroupHolderV2(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<DiscountBadgeView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<DiscountBadgeGroupHolderV2> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): DiscountBadgeGroupHolderV2 {
            return DiscountBadgeGroupHolderV2(context, productUnitStyle, groupType)
        }
    }

    /**
     * Passes the V2 info straight to setData, which may receive null when displayItem is missing.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        view.setData(data.displayItem?.pricingDiscountBadgeInfoV2)
        view.setTag(R.id.logging_key, "couponNudge")
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_3_MEDIUM_3_SMALL_3
    }

    /**
     * Only the V2 field is checked; pricingDiscountBadgeInfo plays no part in this holder.
     */
    override fun isDataValid(contents: ProductUnitDataVO): Boolean {
        return contents.displayItem?.pricingDiscountBadgeInfoV2 != null
    }

    override fun createGroupView(): DiscountBadgeView =
            DiscountBadgeView(context)

}
