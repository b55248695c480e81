/*
 * Decides whether a product unit's top badge row should show, and fills a HardCodingTopBadgesView
 * from the item's display VO. isVisible and onBind both read data.metaDataVO?.displayItemVO.
 * isVisible ORs a long list of presence checks. onBind passes the VO to updateBadges, which runs
 * one binder per badge type against the view and then adjusts overflow and wrapping.
 * onIncrementalUpdate takes the full bind path again instead of patching single badges, and the
 * only state kept between calls is the injected provider.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.HardCodingTopBadgesView
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.AgingBadgeHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.PickBadgeHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.SellerPromotionPickBadgeHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.TopBrandBadgeHolder
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBenefitShippingBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBestPriceBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBadgeList
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBizBadgeSection
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBrandAuthenticityBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindCarrierBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.bindColdStartBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindDeliveryBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindFalconServiceText
import com.telvilia.mobile.commonui.rds.productunit.extension.bindFineTableBadgeSection
import com.telvilia.mobile.commonui.rds.productunit.extension.bindFreebiesBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindFreshnessGuaranteeText
import com.telvilia.mobile.commonui.rds.productunit.extension.bindHandymanBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindLatestModelBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindLiveBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindPreOrderBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindRegionMark
import com.telvilia.mobile.commonui.rds.productunit.extension.bindSequenceBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindStockRemainingBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindTagBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindTextBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindWholesaleBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBenefitBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBestPriceBadgeIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBizBadgeIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBrandAuthenticityBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasCarrierBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.hasColdStartBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasFalconService
import com.telvilia.mobile.commonui.rds.productunit.extension.hasFineTableBadgeIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.hasFreshnessGuaranteeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasHandymanBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasLatestModelBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasLiveBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPbiBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPreOrderBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasProfileBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.hasProfileTags
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPromotionBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.hasShippingTypeBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasStockRemainingText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasWholeSaleBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.isRegionMarkVisible
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DynamicViewDataBinder

/**
 * provider is read only in updateBadges, to hand the scoped module helper to the fine-table
 * section binder.
 */
class TopBadgeDataBinder(
    private val provider: DependenciesProvider) : DynamicViewDataBinder<RdsProductUnitWidgetEntity>,
    PickBadgeHolder, SellerPromotionPickBadgeHolder, TopBrandBadgeHolder, AgingBadgeHolder {

    /**
     * All unqualified calls go to the view through with. The sponsored badge is hidden first, so
     * this row never shows it whatever the VO holds. Every badge binder then gets the same view,
     * and the overflow and wrap steps come after all of them so they act on the final set of bound
     * badges.
     */
    private fun updateBadges(vo: ProductUnitDisplayItemVO, view: HardCodingTopBadgesView) {
        with(view) {
            hideSponsoredBadge()
            vo.bindFreebiesBadge(view)
            vo.bindStockRemainingBadge(view)
            vo.bindPreOrderBadge(view)
            vo.updatePickBadge(view)
            vo.bindHandymanBadge(view)
            vo.updateSellerPromotionPickBadge(view)
            vo.bindFreshnessGuaranteeText(view)
            vo.updateTopBrand(view)
            // Only the fine-table section needs the scoped module helper from
            // provider.logSupportedGroup; the other binders take just the VO and the view.
            vo.bindFineTableBadgeSection(view, provider.logSupportedGroup.scopedModuleHelper)
            vo.bindWholesaleBadge(view)
            vo.bindBizBadgeSection(view)
            vo.bindLiveBadge(view)
            vo.bindBadgeList(view)
            vo.updateAgingBadge(view)
            vo.bindColdStartBadge(view)
            vo.bindLatestModelBadge(view)
            vo.bindTagBadge(view)
            vo.bindTextBadge(view)
            vo.bindSequenceBadge(view)
            vo.bindBestPriceBadge(view)
            vo.bindDeliveryBadge(view)
            vo.bindFalconServiceText(view)
            vo.bindRegionMark(view)
            // VERTICAL here pairs with hasShippingTypeBadge(VERTICAL) in isVisible; changing one
            // orientation without the other lets the visibility check and the bound badge
            // disagree.
            vo.bindBenefitShippingBadge(view, ProductUnitOrientation.VERTICAL)
            vo.bindCarrierBadges(view)
            vo.bindBrandAuthenticityBadge(view)
            // When handyman or PBI badge text is present, the view's group-one overflow is hidden;
            // with neither, this step leaves group one as it was.
            if(vo.hasHandymanBadgeText() || vo.hasPbiBadgeText()) {
                hideOverflowInGroupOne()
            }
            // Runs last so the wrap position is worked out from every badge bound above.
            updateWrapBefore()
        }
    }

    /**
     * Returns false when metaDataVO or displayItemVO is null. Otherwise || stops at the first true
     * check; for example, a VO whose only content is stock remaining text returns true through
     * hasStockRemainingText. These checks do not match the binders in updateBadges one to one, so
     * a new badge type needs a condition here as well as a binder call, or a VO carrying only that
     * badge yields false.
     */
    override fun isVisible(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>): Boolean = data.metaDataVO?.displayItemVO?.let {
        it.hasColdStartBadge() || it.hasPreOrderBadgeText() || it.hasPickBadge() || it.hasHandymanBadgeText() ||
        it.hasSellerPromotionPickBadge() || it.hasFreshnessGuaranteeText() || it.hasTopBrand() ||
        it.hasFineTableBadgeIcon() || it.hasBestPriceBadgeIcon() || it.hasCarrierBadges() ||
        it.hasBenefitBadgeText() || it.hasStockRemainingText() || it.hasFalconService() ||
        it.hasShippingTypeBadge(ProductUnitOrientation.VERTICAL) || it.isRegionMarkVisible() ||
         it.hasWholeSaleBadge() || it.hasBizBadgeIcon() || it.hasLiveBadge() ||
         it.hasLatestModelBadge() || it.hasProfileTags() || it.hasProfileBadges() ||
         it.hasBrandAuthenticityBadge() || it.hasPromotionBadges()  || it.hasAgingBadge()
    } ?: false

    override fun onBind(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>) {
        // A view of any other type makes the bind a silent no-op.
        val view = (viewHolder.view as? HardCodingTopBadgesView) ?: return
        // With a null metaDataVO or displayItemVO no binder runs, so the view keeps whatever it
        // showed from an earlier bind.
        data.metaDataVO?.displayItemVO?.let { vo ->
            updateBadges(vo, view)
        }
    }

    /**
     * The ids list is ignored: every incremental update rebinds the whole entity through bind and
     * always reports true.
     */
    override fun onIncrementalUpdate(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>, ids: List<String>): Boolean {
        bind(data, viewHolder)
        return true
    }
}
