/*
 * Adds a right-aligned sponsored marker to a product unit and shows a popup when it is tapped.
 * isDataValid decides whether the group appears at all. bindGroupData then wires the click and
 * fills the marker from the item's sponsored icon and text, but only when the lazily fetched
 * holdout check passes. A tap goes through showSponsoredPopup. It reaches the popup controller on
 * the scoped store only when the scoped entity is a ProductVitaminEntity. The companion object is
 * the factory that creates holders.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.telvilia.mobile.common.abtest.holdout.CommonABTestMapHoldout
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.rds.productunit.extension.isPreOrderWithoutText
import dagger.hilt.android.EntryPointAccessors

class AdMarkGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<AdMarkGroupView>(
    context,
    productUnitStyle,
    groupType
) {
    /**
     * Resolved through the Hilt entry point on the application context the first time
     * bindGroupData reads it, then reused by this holder.
     */
    private val abTestMapHoldout: CommonABTestMapHoldout by lazy {
        createAbTestMapHoldout()
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_10_MEDIUM_4_SMALL_4
    }

    /**
     * The click listener and the logging tag are set on every bind. When the holdout check returns
     * false, bindSponsoredItem is skipped and the marker keeps the text and icon from its inflated
     * layout.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        view.gravity = Gravity.RIGHT
        view.setOnAdMarkClickListener { showSponsoredPopup(it) }
        if (abTestMapHoldout.isUpdateAdMarkerHoldout()) {
            view.bindSponsoredItem(data.displayItem)
        }
        view.setTag(R.id.logging_key, "adIcon")
    }

    override fun createGroupView(): AdMarkGroupView {
        return AdMarkGroupView(context)
    }

    /**
     * A null displayItem gives false. Otherwise the item needs a non-empty icon URL or non-empty
     * text, must not be improved sold-out or pre-order without text, and must not have
     * hideSponsoredMarker set.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.let { item ->
            hasSponsoredContent(item) && !item.hideSponsoredMarker
        } ?: false
    }

    private fun hasSponsoredContent(vo: DisplayItemVO): Boolean {
        val hasBasicSponsored = vo.sponsoredIcon?.url?.isNotEmpty() == true
                || vo.sponsoredText?.isNotEmpty() == true
        return hasBasicSponsored
                && !vo.isImprovedSoldOut()
                && !vo.isPreOrderWithoutText()
    }

    private fun showSponsoredPopup(view: View) {
        scopedModuleHelper
            ?.store
            ?.let { store ->
                val entity = scopedModuleHelper?.entity
                // let is inline, so this return leaves showSponsoredPopup itself. No popup is
                // shown for any other entity type, or when the store or controller is null.
                if (entity !is ProductVitaminEntity) return

                store.sponsoredBadgeUIController
                    ?.value
                    ?.showPopup(entity)
            }
    }

    companion object : RdsGroupHolderFactory<AdMarkGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): AdMarkGroupHolder {
            return AdMarkGroupHolder(context, productUnitStyle, groupType)
        }

        private fun createAbTestMapHoldout(): CommonABTestMapHoldout {
            return EntryPointAccessors.fromApplication(
                ComponentHolder.getApplicationContext(),
                CommonModuleEntryPoint::class.java
            ).getCommonABTestMapHoldout()
        }
    }
}
