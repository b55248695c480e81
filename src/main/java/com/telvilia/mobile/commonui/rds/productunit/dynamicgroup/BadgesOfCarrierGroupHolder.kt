/*
 * Shows a product unit's carrier badge images as one group inside a BadgesOfCarrierView.
 * isDataValid reports whether the display item has carrier badges. bindGroupData passes the
 * display item to bindCarrierBadges, which either hands the badge list and the sold-out dim flag
 * to the view or hides the badge row. The companion object builds holders through the factory
 * interface.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.hasCarrierBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut

class BadgesOfCarrierGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) : LinearProductUnitGroupHolder<BadgesOfCarrierView>(context, productUnitStyle, groupType) {
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A null display item gives false; otherwise the answer is exactly hasCarrierBadges.
        return data.displayItem?.let { item ->
            item.hasCarrierBadges()
        } ?: false
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // Without a display item nothing is bound or hidden, so the view keeps whatever state an
        // earlier bind left.
        val vo = data.displayItem ?: return
        bindCarrierBadges(vo)
    }

    private fun bindCarrierBadges(vo: DisplayItemVO) = with(getView()) {
        // The list is taken only when hasCarrierBadges passes; a null list after a passing check
        // still ends in hiding.
        val carrierBadges = if (vo.hasCarrierBadges()) vo.carrierBadges else null
        if (carrierBadges != null) {
            // isImprovedSoldOut decides whether the shown badges are dimmed.
            showCarrierBadges(carrierBadges, vo.isImprovedSoldOut())
        } else {
            hideCarrierBadges()
        }
    }

    override fun createGroupView(): BadgesOfCarrierView = BadgesOfCarrierView(context)

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_6_MEDIUM_4_SMALL_4

    /**
     * The companion object is the factory, so callers can create holders through the class name
     * alone.
     */
    companion object : RdsGroupHolderFactory<BadgesOfCarrierGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): BadgesOfCarrierGroupHolder {
            return BadgesOfCarrierGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
