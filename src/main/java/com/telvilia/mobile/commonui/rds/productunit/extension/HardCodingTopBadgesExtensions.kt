/*
 * Each extension maps one badge slot of a product unit display item onto a
 * HardCodingTopBadgesView. It checks a has-predicate or a nullable field on the item, then calls
 * the view's matching set method or the matching hide method. The set call usually also gets isOOS
 * so the view can style the badge for that state. Most binders end in either a set or a hide call
 * for their slot. bindFineTableBadgeSection also logs an impression through the module helper's
 * store, and bindPbiBadge writes the outcome back to pbiInfo.isVisible.
 */
package com.telvilia.mobile.commonui.rds.productunit.extension

import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.HardCodingTopBadgesView
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper

/**
 * 배지 묶음 매핑용 확장함수
 */


private fun ProductUnitDisplayItemVO.bindBizBadge(view: HardCodingTopBadgesView) {
    // This runs only after bindBizBadgeSection has checked hasBizBadgeIcon(). If bizBadge is still
    // null here, neither set nor hide is called, so the view keeps its previous biz-badge state.
    bizBadge?.let {
        view.setBizBadge(it, isOOS)
    }
}

private fun ProductUnitDisplayItemVO.bindFineTableBadge(
    view: HardCodingTopBadgesView,
    moduleHelper: ProductUnitScopedModuleHelper?,
) {
    fineTableBadgeIcon?.let {
        view.setFineTableBadge(it, isOOS)
    }

    // The impression log depends only on a helper with a non-null store. It does not depend on
    // fineTableBadgeIcon. The store is captured as moduleStore before prepareStore() runs, and its
    // wishListHandler is read afterwards.
    moduleHelper?.run {
        store?.let { moduleStore ->
            prepareStore()
            ViewEventLogHelper.logImpression(
                moduleStore.wishListHandler?.value,
                view.fineTableImg,
                fineTableBadgeLogging
            )
        }
    }
}

internal fun ProductUnitDisplayItemVO.bindHandymanBadge(view: HardCodingTopBadgesView) {
    asHandymanBadge?.let {
        view.setHandymanBadge(it, isOOS)
    } ?: view.hideHandymanBadge()
}

/**
 * The cash benefit badge is driven by the benefit-badge text. isNotCashSaveBenefit() is passed as
 * a flag so the view can tell the two benefit kinds apart.
 */
internal fun ProductUnitDisplayItemVO.bindDeliveryBadge(view: HardCodingTopBadgesView) {
    if (hasBenefitBadgeText())
        view.setCashBenefitBadge(getBenefitBadgeText(), isNotCashSaveBenefit(), isOOS)
    else
        view.hideCashBenefitBadge()
}

internal fun ProductUnitDisplayItemVO.bindBenefitShippingBadge(view: HardCodingTopBadgesView, productUnitOrientation: ProductUnitOrientation) {
    // The orientation takes part in the check, so the same item can show the free-shipping badge
    // in one orientation and hide it in another.
    if (hasShippingTypeBadge(productUnitOrientation)) {
        view.setFreeShippingBadge(benefitShippingText, isOOS)
    } else {
        view.hideFreeShippingBadge()
    }
}

internal fun ProductUnitDisplayItemVO.bindBestPriceBadge(view: HardCodingTopBadgesView) {
    if (hasBestPriceBadgeIcon()) {
        view.setBestPriceBadge(bestPriceBadgeIconUrl, isOOS)
    } else {
        view.hideBestPriceBadge()
    }
}

internal fun ProductUnitDisplayItemVO.bindBizBadgeSection(view: HardCodingTopBadgesView) {
    if (hasBizBadgeIcon())
        bindBizBadge(view)
    else
        view.hideBizBadge()
}

internal fun ProductUnitDisplayItemVO.bindBrandAuthenticityBadge(view: HardCodingTopBadgesView) {
    if (hasBrandAuthenticityBadge()) {
        view.setBrandAuthenticity(brandAuthenticityDetailInfoBrandLogo, brandAuthenticityDetailInfoAuthenticityBadge)
    } else {
        view.hideBrandAuthenticity()
    }
}

internal fun ProductUnitDisplayItemVO.bindCarrierBadges(view: HardCodingTopBadgesView) {
    // Both the has-check and a non-null carrierBadges are needed. The early return skips the hide
    // call, and any failed condition falls through to hideCarrierBadges().
    if (hasCarrierBadges()) {
        carrierBadges?.let {
            view.setCarrierBadges(it, isOOS)
            return
        }
    }
    view.hideCarrierBadges()
}

internal fun ProductUnitDisplayItemVO.bindColdStartBadge(view: HardCodingTopBadgesView) {
    if (hasColdStartBadge()) {
        // The !! assumes hasColdStartBadge() is true only when coldStartBadge is non-null; a null
        // here would throw.
        view.setColdStartBadge(coldStartBadge!!)
    } else {
        view.hideColdStartBadge()
    }
}

internal fun ProductUnitDisplayItemVO.bindFalconServiceText(view: HardCodingTopBadgesView) {
    if (hasFalconService()) {
        val text = falconServiceText
        if (!text.isNullOrEmpty()) {
            // This passes isSoldOut, not isOOS as the other badges do, and an empty text hides
            // the label.
            view.setFalconServiceText(text, falconServiceTextColor, isSoldOut)
            return
        }
    }
    view.hideFalconServiceText()
}

internal fun ProductUnitDisplayItemVO.bindFineTableBadgeSection(view: HardCodingTopBadgesView, moduleHelper: ProductUnitScopedModuleHelper?) {
    if (hasFineTableBadgeIcon())
        bindFineTableBadge(view, moduleHelper)
    else
        view.hideFineTableBadge()
}

internal fun ProductUnitDisplayItemVO.bindFreebiesBadge(view: HardCodingTopBadgesView) {
    if (hasFreebiesTag()) {
        view.setFreebiesBadge(freebiesTag)
    } else {
        view.hideFreebiesBadge()
    }
}

internal fun ProductUnitDisplayItemVO.bindFreshnessGuaranteeText(view: HardCodingTopBadgesView) {
    if (hasFreshnessGuaranteeText()) {
        freshnessGuaranteeText?.let {
            view.setFreshnessGuaranteeBadge(it, isOOS)
            return
        }
    }
    view.hideFreshnessGuaranteeBadge()
}

internal fun ProductUnitDisplayItemVO.bindLatestModelBadge(view: HardCodingTopBadgesView) {
    if (hasLatestModelBadge()) {
        latestModelBadge?.let {
            view.setLatestModelBadge(it, isOOS)
            return
        }
    }
    view.hideLatestModelBadge()
}

internal fun ProductUnitDisplayItemVO.bindLiveBadge(view: HardCodingTopBadgesView) {
    if (hasLiveBadge()) {
        liveBadge?.let {
            view.setLiveBadge(it, isOOS)
            return
        }
    }
    view.hideLiveBadge()
}

internal fun ProductUnitDisplayItemVO.bindPbiBadge(
    view: HardCodingTopBadgesView,
    productUnitStyle: ProductUnitStyle = ProductUnitStyle.HORIZONTAL_LARGE_WITH_PIN_ITEM,
) {
    // Only HORIZONTAL_LARGE_WITH_PIN_ITEM shows the badge, and the style is compared by identity.
    // For example, a non-default style with badge text hides the badge and sets pbiInfo.isVisible
    // to false. Without badge text, the badge is hidden and isVisible is left unchanged.
    if (hasPbiBadgeText()) {
        pbiInfo?.badgeText?.let { badgeText ->
            if (productUnitStyle === ProductUnitStyle.HORIZONTAL_LARGE_WITH_PIN_ITEM) {
                view.setPbiBadge(badgeText)
                pbiInfo?.isVisible = true
            } else {
                view.hidePbiBadge()
                pbiInfo?.isVisible = false
            }
            return
        }
    }
    view.hidePbiBadge()
}

internal fun ProductUnitDisplayItemVO.bindPreOrderBadge(view: HardCodingTopBadgesView) {
    if (hasPreOrderBadgeText()) {
        view.setPreOrderBadge(preOrderBadgeText, isOOS)
    } else {
        view.hidePreOrderBadge()
    }
}

internal fun ProductUnitDisplayItemVO.bindTextBadge(view: HardCodingTopBadgesView) {
    // Only the first profile badge is shown. A null or empty list gives null from firstOrNull()
    // and hides the badge.
    profileBadges?.firstOrNull()?.let {
        view.setProfileBadge(it, isOOS)
    } ?: view.hideProfileBadge()
}

internal fun ProductUnitDisplayItemVO.bindTagBadge(view: HardCodingTopBadgesView) {
    profileTags?.firstOrNull()?.let {
        view.setProfileTag(it, isOOS)
    } ?: view.hideProfileTag()
}

internal fun ProductUnitDisplayItemVO.bindBadgeList(view: HardCodingTopBadgesView) {
    // The whole list goes to the view, so an empty but non-null list still takes the set path
    // rather than the hide path.
    promotionBadges
        ?.let { view.setPromotionBadges(it, isOOS) }
        ?: view.hidePromotionBadges()
}

internal fun ProductUnitDisplayItemVO.bindRegionMark(view: HardCodingTopBadgesView) {
    if (isRegionMarkVisible()) {
        view.setRegionMark(regionMarkImage, regionMarkText, isOOS)
    } else {
        view.hideRegionMark()
    }
}

internal fun ProductUnitDisplayItemVO.bindSequenceBadge(view: HardCodingTopBadgesView) {
    // The has-check and a non-null getStockRemainingText() must both hold. Either failing hides
    // the stock-remaining badge.
    if (hasStockRemainingText()) {
        getStockRemainingText()?.let {
            view.setStockRemainingText(it, isOOS)
        } ?: view.hideStockRemainingBadge()
    } else {
        view.hideStockRemainingBadge()
    }
}

internal fun ProductUnitDisplayItemVO.bindWholesaleBadge(view: HardCodingTopBadgesView) {
    if (hasWholeSaleBadge()) {
        wholeSaleBadge?.let {
            view.setWholesaleBadge(it, isOOS)
            return
        }
    }
    // A false check or a null wholeSaleBadge both end here, at the tag-named hide method.
    view.hideWholeSaleTag()
}
