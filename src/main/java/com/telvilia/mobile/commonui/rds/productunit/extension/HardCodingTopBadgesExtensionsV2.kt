/*
 * Binds the top-badge fields of a product's DisplayItemVO onto a HardCodingTopBadgesView, with one
 * extension function per badge. Most functions check a has...() flag on the item and then call the
 * view's matching set... method. Otherwise they call its hide... method, so a view bound again
 * with a different item drops a badge left from the earlier bind. Most setters also receive
 * isImprovedSoldOut(), which lets the view style the badge for a sold-out item. A few functions
 * also read the product unit's style, orientation, data object or scoped module helper.
 */
package com.telvilia.mobile.commonui.rds.productunit.extension

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.HardCodingTopBadgesView
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper

/**
 * There is no flag check and no hide branch: setLastPurchase is always called, even when both the
 * expression and purchasedCountText are null.
 */
fun DisplayItemVO.bindPastPurchasedText(view: HardCodingTopBadgesView, purchasedCountText: String?) {
    val expression = topPastPurchasedInfo?.textExpression
    view.setLastPurchase(expression, purchasedCountText)
}

fun DisplayItemVO.bindWholesaleBadge(view: HardCodingTopBadgesView) {
    // The badge is used only when hasWholesaleBadge() is true and wholesaleBadge is non-null. If
    // either fails, the tag is hidden. The carrier, freshness, latest-model and VOD badges below
    // follow the same pattern.
    val badge = if (hasWholesaleBadge()) wholesaleBadge else null
    if (badge != null) {
        view.setWholesaleBadge(badge, isImprovedSoldOut())
    } else {
        view.hideWholeSaleTag()
    }
}

fun DisplayItemVO.bindWowBenefit(view: HardCodingTopBadgesView) {
    if (hasWowMemberTopLabel()) {
        view.setWowBenefit(wowMemberBenefit?.topLabel)
    } else {
        view.hideWowBenefit()
    }
}

/**
 * This is private and is called only from bindBizBadgeIfEnabled, which has already checked
 * hasBizBadgeUrl(). If bizBadge is null, this function does nothing.
 */
private fun DisplayItemVO.bindBizBadge(view: HardCodingTopBadgesView) {
    bizBadge?.let { view.setBizBadge(it, isImprovedSoldOut()) }
}

private fun DisplayItemVO.bindFineTableBadge(
    view: HardCodingTopBadgesView,
    scopedModuleHelper: ProductUnitScopedModuleHelper?
) {
    // The badge is fetched once and used twice: its image drives the view, and its logging data is
    // sent with the impression below.
    val premiumBadge = getFreshPremiumBadge()
    premiumBadge?.image?.let { image ->
        view.setFineTableBadge(image, isImprovedSoldOut())
    }
    // The impression log needs both a helper and a store from it. It runs whether or not an image
    // was set; with no premium badge, null logging data is passed together with view.fineTableImg.
    if (scopedModuleHelper != null) {
        val store = scopedModuleHelper.getStore()
        if (store != null) {
            scopedModuleHelper.getEntity()
            ViewEventLogHelper.logImpressionInstant(
                store.wishListHandler?.value,
                view.fineTableImg,
                premiumBadge?.logging
            )
        }
    }
}

fun DisplayItemVO.bindHandymanBadge(view: HardCodingTopBadgesView) {
    // hideHandymanBadge runs when asHandymanBadge is null.
    asHandymanBadge?.let {
        view.setHandymanBadge(it, isImprovedSoldOut())
    } ?: view.hideHandymanBadge()
}

fun DisplayItemVO.bindAuxiliaryBadge(view: HardCodingTopBadgesView) {
    if (hasBenefitBadgeText()) {
        // The text, the isNotCashSaveBenefit() flag and the sold-out flag are passed together, so
        // the view receives everything in a single call.
        view.setCashBenefitBadge(getBenefitText(), isNotCashSaveBenefit(), isImprovedSoldOut())
    } else {
        view.hideCashBenefitBadge()
    }
}

fun DisplayItemVO.bindOrientationBadge(view: HardCodingTopBadgesView, productUnitOrientation: ProductUnitOrientation) {
    // shouldShowShippingBadge takes the unit's orientation, so the same item can show the shipping
    // badge in one layout and hide it in another.
    if (shouldShowShippingBadge(productUnitOrientation)) {
        view.setFreeShippingBadge(getShippingBadgeText(), isImprovedSoldOut())
    } else {
        view.hideFreeShippingBadge()
    }
}

fun DisplayItemVO.bindBestPriceIcon(view: HardCodingTopBadgesView) {
    if (hasBestPriceIcon()) {
        bestPriceIconUrl?.let {
            view.setBestPriceBadge(it, isImprovedSoldOut())
        }
    } else {
        view.hideBestPriceBadge()
    }
}

fun DisplayItemVO.bindBizBadgeIfEnabled(view: HardCodingTopBadgesView) {
    if (hasBizBadgeUrl()) {
        bindBizBadge(view)
    } else {
        view.hideBizBadge()
    }
}

fun DisplayItemVO.bindAuthenticityBadge(view: HardCodingTopBadgesView) {
    if (hasBrandAuthenticityBadge()) {
        view.setBrandAuthenticity(brandAuthenticityDetailInfo?.brandLogo, brandAuthenticityDetailInfo?.authenticityBadge)
    } else {
        view.hideBrandAuthenticity()
    }
}

fun DisplayItemVO.bindBrandInfoFlexBox(view: HardCodingTopBadgesView, productUnitDataVO: ProductUnitDataVO) {
    if (hasBrandInfoFlexBox(productUnitDataVO)) {
        // When the product's SDUI data has a brand flex box, that box takes priority. Otherwise
        // the function falls back to the item's own brandInfoFlexBox, written with "this." to tell
        // it apart from the local value.
        val brandInfoFlexBox = productUnitDataVO.productBaseEntity?.getSdui2()?.brandInfoFlexBox
        if (brandInfoFlexBox != null) {
            view.setSduiBrandInfoFlexBox(brandInfoFlexBox)
        } else {
            view.setBrandInfoFlexBox(this.brandInfoFlexBox)
        }
    } else {
        view.hideBrandInfoFlexBox()
    }
}

fun DisplayItemVO.bindCarrierBadges(view: HardCodingTopBadgesView) {
    val badges = if (hasCarrierBadges()) carrierBadges else null
    if (badges != null) {
        view.setCarrierBadges(badges, isImprovedSoldOut())
    } else {
        view.hideCarrierBadges()
    }
}

fun DisplayItemVO.bindCartReminderBadge(view: HardCodingTopBadgesView) {
    // There is no flag check or hide branch; a null textExpression is passed straight to the view.
    view.setCartReminderBadge(cartReminderInfo?.textExpression)
}

fun DisplayItemVO.bindColdStartBadge(view: HardCodingTopBadgesView) {
    if (hasColdStartBadge()) {
        // The bound reference passes the non-null cold-start badge directly to setColdStartBadge.
        getColdStartBadge()?.let(view::setColdStartBadge)
    } else {
        view.hideColdStartBadge()
    }
}

fun DisplayItemVO.bindColoredTextBadge(view: HardCodingTopBadgesView) {
    val shippingSpeedText = if (hasShippingSpeedBadge()) getShippingSpeedText() else null
    // An empty text counts as absent, so a badge with empty text is hidden as well as a missing
    // one.
    if (!shippingSpeedText.isNullOrEmpty()) {
        // Uses soldOut rather than isImprovedSoldOut(), unlike the other badges. A missing color is
        // passed as an empty string instead of null.
        view.setFalconServiceText(shippingSpeedText, getShippingSpeedBadge()?.color ?: "", soldOut)
    } else {
        view.hideFalconServiceText()
    }
}

fun DisplayItemVO.bindFineTableBadgeIfEnabled(
    view: HardCodingTopBadgesView,
    scopedModuleHelper: ProductUnitScopedModuleHelper?
) {
    if (hasFreshPremiumBadge()) {
        bindFineTableBadge(view, scopedModuleHelper)
    } else {
        view.hideFineTableBadge()
    }
}

fun DisplayItemVO.bindFreebiesBadge(view: HardCodingTopBadgesView) {
    if (hasFreebiesTag()) {
        view.setFreebiesBadge(freebiesTag)
    } else {
        view.hideFreebiesBadge()
    }
}

fun DisplayItemVO.bindFreshnessBadge(view: HardCodingTopBadgesView) {
    val badgeText = if (hasFreshnessGuarantee()) freshnessGuarantee?.badgeText else null
    if (badgeText != null) {
        view.setFreshnessGuaranteeBadge(badgeText, isImprovedSoldOut())
    } else {
        view.hideFreshnessGuaranteeBadge()
    }
}

fun DisplayItemVO.bindLatestModelBadge(view: HardCodingTopBadgesView) {
    val badge = if (hasLatestModelBadge()) latestModelBadge else null
    if (badge != null) {
        view.setLatestModelBadge(badge, isImprovedSoldOut())
    } else {
        view.hideLatestModelBadge()
    }
}

fun DisplayItemVO.bindVodTagBadge(view: HardCodingTopBadgesView) {
    val badge = if (hasVodTagBadge()) vodTagBadge else null
    if (badge != null) {
        view.setLiveBadge(badge, isImprovedSoldOut())
    } else {
        view.hideLiveBadge()
    }
}

fun DisplayItemVO.bindPbiBadge(view: HardCodingTopBadgesView, productUnitStyle: ProductUnitStyle) {
    // A badge text exists only when hasPickIcon() is true and pbiInfo has a non-null badgeText.
    val badgeText = if (hasPickIcon()) pbiInfo?.badgeText else null
    if (badgeText != null) {
        // Only the HORIZONTAL_LARGE_WITH_PIN_ITEM style shows the PBI badge. Either branch records
        // the outcome in pbiInfo.isVisible, so the item keeps whether it was shown. In the no-text
        // branch, isVisible is left as it was.
        if (productUnitStyle == ProductUnitStyle.HORIZONTAL_LARGE_WITH_PIN_ITEM) {
            view.setPbiBadge(badgeText)
            pbiInfo?.isVisible = true
        } else {
            view.hidePbiBadge()
            pbiInfo?.isVisible = false
        }
    } else {
        view.hidePbiBadge()
    }
}

fun DisplayItemVO.bindPreOrderBadge(view: HardCodingTopBadgesView) {
    if (hasPreOrderBadge()) {
        preOrderInfo?.badgeText?.let {
            view.setPreOrderBadgePlain(it, isImprovedSoldOut())
        }
    } else {
        view.hidePreOrderBadge()
    }
}

fun DisplayItemVO.bindPremiumBadge(view: HardCodingTopBadgesView) {
    if (hasPremiumBadgeIcon()) {
        premiumBadgeIcon?.let(view::setPremiumBadgeIcon)
    } else {
        view.hidePremiumBadgeIcon()
    }
}

fun DisplayItemVO.bindProfileTextBadge(view: HardCodingTopBadgesView) {
    // Only the first profile badge is shown. A null list and an empty list both hide it.
    profileBadges?.firstOrNull()?.let { view.setProfileBadge(it, isImprovedSoldOut()) } ?: view.hideProfileBadge()
}

fun DisplayItemVO.bindProfileTagBadge(view: HardCodingTopBadgesView) {
    // Same rule as profile badges: only the first tag is shown, and a null or empty list hides it.
    profileTags?.firstOrNull()?.let { view.setProfileTag(it, isImprovedSoldOut()) } ?: view.hideProfileTag()
}

fun DisplayItemVO.bindPromotionBadge(view: HardCodingTopBadgesView) {
    // The whole textExpressions list goes to the view in one call. A null promotionBadges or a
    // null list hides the badges.
    promotionBadges?.textExpressions?.let {
        view.setPromotionBadges(it, isImprovedSoldOut())
    } ?: view.hidePromotionBadges()
}

fun DisplayItemVO.bindDualBadge(view: HardCodingTopBadgesView) {
    if (hasTopRegionInfo()) {
        // The left image and the expression list are both read through getters and passed together
        // with the sold-out flag.
        view.setRegionMark(getRegionLeftImage(), getRegionExpressionList(), isImprovedSoldOut())
    } else {
        view.hideRegionMark()
    }
}

fun DisplayItemVO.bindTextSequenceBadge(view: HardCodingTopBadgesView) {
    if (hasStockRemainingTop()) {
        // The text is built with the view's context. If it comes back null, the badge is hidden
        // even though hasStockRemainingTop() is true.
        getStockRemainingTopText(view.context)?.let {
            view.setStockRemainingText(it, isImprovedSoldOut())
        } ?: view.hideStockRemainingBadge()
    } else {
        view.hideStockRemainingBadge()
    }
}
