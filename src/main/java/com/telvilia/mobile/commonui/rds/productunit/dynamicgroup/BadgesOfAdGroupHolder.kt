/*
 * Shows a sponsored ad badge for a product unit when the display item has a sponsored icon URL and
 * is neither sold out (by the improved check) nor a pre-order without text. isDataValid and
 * bindAdBadge both use shouldShowAdBadge, so the group counts as valid under exactly the condition
 * that shows the badge. Clicking the badge opens a popup through the store of the scoped module
 * helper. The companion object is the factory that creates these holders.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.rds.productunit.extension.isPreOrderWithoutText

/**
 * 광고 배지 그룹
 */
class BadgesOfAdGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
    LinearProductUnitGroupHolder<BadgesOfAdView>(context, productUnitStyle, groupType) {
    override val topDividerSet get() = DividerSet.LARGE_10_MEDIUM_8_SMALL_8

    private fun shouldShowAdBadge(vo: DisplayItemVO): Boolean {
        // All three conditions must hold: a null icon, a null URL or an empty URL each hides the
        // badge.
        return !vo.sponsoredIcon?.url.isNullOrEmpty() && !vo.isImprovedSoldOut && !vo.isPreOrderWithoutText
    }

    private fun bindAdBadge(vo: DisplayItemVO) {
        if (shouldShowAdBadge(vo)) {
            view.showSponsoredBadge(vo.sponsoredIcon, View.OnClickListener {
                // Helper and store are read when the click happens, not at bind time; if either is
                // missing, the click does nothing.
                val helper = scopedModuleHelper ?: return@OnClickListener
                val store = helper.store ?: return@OnClickListener
                val entity = helper.entity
                // Only a ProductVitaminEntity opens the popup; other entity types ignore the
                // click.
                if (entity is ProductVitaminEntity) {
                    store.sponsoredBadgeUIController?.value?.showPopup(entity)
                }
            })
        } else {
            // Hides the whole view, so a recycled view never keeps a badge from earlier data.
            view.hide()
        }
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // A null displayItem binds nothing and leaves the view as it was.
        data.displayItem?.let(::bindAdBadge)
    }

    /**
     * A null displayItem makes the group invalid.
     */
    override fun isDataValid(data: ProductUnitDataVO) = data.displayItem?.let(::shouldShowAdBadge) ?: false

    override fun createGroupView() = BadgesOfAdView(context)

    companion object : RdsGroupHolderFactory<BadgesOfAdGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) =
            BadgesOfAdGroupHolder(context, productUnitStyle, groupType)
    }
}
