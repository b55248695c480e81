/*
 * Group holder for the top row of a product unit, which shows a region mark and a free-shipping
 * badge. The companion object is the factory that builds it. The holder creates a
 * BadgeOfFreeShippingView and reports the group valid when either element would show. On bind, it
 * sets each element's visibility independently from the item's DisplayItemVO. The badge rule is
 * shared by validity and binding, so the two always agree.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.hasTopRegionInfo
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.rds.productunit.extension.isPreOrderWithoutText
import com.telvilia.mobile.commonui.rds.productunit.extension.regionExpressionList
import com.telvilia.mobile.commonui.rds.productunit.extension.regionLeftImage
import com.telvilia.mobile.commonui.rds.productunit.extension.shippingBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.shippingTypeBadge

class BadgeOfFreeShippingGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<BadgeOfFreeShippingView>(
        context,
        productUnitStyle,
        groupType
    ) {

    companion object : RdsGroupHolderFactory<BadgeOfFreeShippingGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = BadgeOfFreeShippingGroupHolder(
            context,
            productUnitStyle,
            groupType
        )
    }

    override fun getTopDividerSet(): DividerSet { return DividerSet.LARGE_6_MEDIUM_4_SMALL_4 }

    private fun shouldShowFreeShippingBadge(vo: DisplayItemVO): Boolean {
        // The badge shows only if three conditions hold: a shipping type badge exists, the hide
        // flag does not apply, and the item is not a pre-order without text. The hide flag
        // suppresses the badge only in horizontal orientation; for example,
        // hiddenTopFreeShippingBadge true with a vertical style still shows the badge.
        return vo.shippingTypeBadge != null && !(vo.rdsBenefitAreaInfo?.hiddenTopFreeShippingBadge == true && productUnitStyle.orientation == ProductUnitOrientation.HORIZONTAL) && !vo.isPreOrderWithoutText
    }

    private fun bindFreeShippingBadge(vo: DisplayItemVO) {
        if (shouldShowFreeShippingBadge(vo)) {
            view.showBenefitBadge(vo.shippingBadgeText, vo.isImprovedSoldOut)
        } else {
            view.hideBenefitBadge()
        }
    }

    private fun bindRegionMark(vo: DisplayItemVO) {
        if (vo.hasTopRegionInfo) {
            view.showRegionMark(vo.regionLeftImage, vo.regionExpressionList, vo.isImprovedSoldOut)
        } else {
            view.hideRegionMark()
        }
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A null displayItem falls through to false.
        data.displayItem?.let { vo ->
            return shouldShowFreeShippingBadge(vo) || vo.hasTopRegionInfo
        }
        return false
    }

    override fun createGroupView() = BadgeOfFreeShippingView(context)

    override fun bindGroupData(data: ProductUnitDataVO) {
        // Both elements are bound every time, each shown or hidden on its own, so a reused view
        // does not keep a stale badge or mark from an earlier item; a null displayItem changes
        // nothing.
        data.displayItem?.let { vo ->
            bindRegionMark(vo)
            bindFreeShippingBadge(vo)
        }
    }
}
