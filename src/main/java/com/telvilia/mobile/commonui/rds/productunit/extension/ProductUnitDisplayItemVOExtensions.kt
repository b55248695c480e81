/*
 * Extension predicates and text getters over ProductUnitDisplayItemVO decide which badges, marks
 * and texts a product unit shows. Most predicates pair a non-empty field check with
 * !isPreOrderFinished, so a finished pre-order hides those elements. Brand authenticity, cold
 * start, freebies, PBI and the profile and promotion lists skip that check. Benefit badge data
 * comes from the untyped badgeList, read as maps through getFirstMatching and getStringValue.
 */
package com.telvilia.mobile.commonui.rds.productunit.extension

import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import java.util.LinkedHashMap

fun ProductUnitDisplayItemVO.isRegionMarkVisible() =
            isRegionMarkTopPosition
            && !regionMarkImage?.url.isNullOrEmpty()
            && !regionMarkText.isNullOrEmpty()
            && !isPreOrderFinished

/**
 * getStockRemainingText is null unless the position is "TOP", so any other position makes this
 * false.
 */
fun ProductUnitDisplayItemVO.hasStockRemainingText() = getStockRemainingText() != null && !isPreOrderFinished

/**
 * The wholesale badge counts only when it has text and its left icon is empty; a badge carrying an
 * icon fails this check.
 */
fun ProductUnitDisplayItemVO.hasWholeSaleBadge() =
            !wholeSaleBadge?.text.isNullOrEmpty() &&
            isEmptyBadgeIcon(wholeSaleBadge?.leftIcon) &&
            !isPreOrderFinished

/**
 * Because && binds tighter than ||, an icon is empty when it is null, or when both url and
 * textAttr are null or empty.
 */
private fun isEmptyBadgeIcon(vo: ImageVO?): Boolean = vo == null || vo.url.isNullOrEmpty() && vo.textAttr.isNullOrEmpty()

/**
 * When badgeList is null or holds no BENEFIT map, the id lookup yields null, so the result is
 * true.
 */
fun ProductUnitDisplayItemVO.isNotCashSaveBenefit() =
            badgeList?.let { getFirstMatching(it, "backgroundType", "BENEFIT") }?.get("id") != "DEFAULT_BENEFIT_CASH_SAVE"

// First map entry of the list whose value under key equals value, or an empty map
private fun getFirstMatching(list: List<*>, key: String, value: String): Map<*, *> =
    list.filterIsInstance<Map<*, *>>().filter { getStringValue(it, key) == value }.getOrNull(0) ?: LinkedHashMap<Any?, Any?>()

/**
 * The first BENEFIT badge's "text" wins; if it is empty, prefix and postfix are joined with a
 * space, e.g. "Save" and "10%" give "Save 10%", and an empty postfix leaves just "Save". A null
 * badgeList gives "".
 */
fun ProductUnitDisplayItemVO.getBenefitBadgeText(): String =
    badgeList?.let { getFirstMatching(it, "backgroundType", "BENEFIT") }?.let {
        getStringValue(it, "text").ifEmpty {
            val postfix = getStringValue(it, "postfix")
            getStringValue(it, "prefix") + if (postfix.isEmpty()) "" else " $postfix"
        }
    } ?: ""

fun ProductUnitDisplayItemVO.getProfileBadges() = profileBadges

fun ProductUnitDisplayItemVO.getProfileTags() = profileTags

fun ProductUnitDisplayItemVO.getPromotionBadges() = promotionBadges

fun ProductUnitDisplayItemVO.getStockRemainingText(): CharSequence? = when (stockRemainingPosition) {
    "TOP" -> SpannedUtil.toPlainText(stockRemainingDescription).toString()
    else -> null
}

/**
 * A missing or null entry reads as the empty string.
 */
private fun getStringValue(map: Map<*, *>, key: String): String = (map[key] ?: "") as String

fun ProductUnitDisplayItemVO.hasHandymanBadgeText() = !asHandymanBadge?.text.isNullOrEmpty() && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasBenefitBadgeText() = getBenefitBadgeText().isNotEmpty() && !isPreOrderFinished

/**
 * Besides a non-empty map and shipping text, horizontal units hide this badge when
 * hiddenFreeShippingInHorizontalTopBadgeArea is set.
 */
fun ProductUnitDisplayItemVO.hasShippingTypeBadge(productUnitOrientation: ProductUnitOrientation) = !shippingTypeBadgeMap.isNullOrEmpty() && !(hiddenFreeShippingInHorizontalTopBadgeArea && productUnitOrientation == ProductUnitOrientation.HORIZONTAL) && !benefitShippingText.isNullOrEmpty() && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasBestPriceBadgeIcon() = bestPriceBadgeIconUrl.isNotEmpty() && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasBizBadgeIcon() = !bizBadge?.url.isNullOrEmpty() && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasBrandAuthenticityBadge() = !brandAuthenticityDetailInfoBrandLogo?.url.isNullOrEmpty() && !brandAuthenticityDetailInfoAuthenticityBadge?.url.isNullOrEmpty()

fun ProductUnitDisplayItemVO.hasCarrierBadges() = !carrierBadges.isNullOrEmpty() && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasColdStartBadge() = coldStartBadge != null

fun ProductUnitDisplayItemVO.hasFalconService() = !falconServiceMap.isNullOrEmpty() && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasFineTableBadgeIcon() = !fineTableBadgeIcon?.url.isNullOrEmpty() && !isPreOrderFinished

/**
 * Either plain text or a non-empty textExpression is enough.
 */
fun ProductUnitDisplayItemVO.hasFreebiesTag() = freebiesTag != null && (!freebiesTag?.text.isNullOrEmpty() || freebiesTag?.textExpression?.isNotEmpty() == true)

fun ProductUnitDisplayItemVO.hasFreshnessGuaranteeText() = !freshnessGuaranteeText.isNullOrEmpty() && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasLatestModelBadge() = !latestModelBadge?.text.isNullOrEmpty() && !isPreOrderFinished

/**
 * The live badge shows when it has text or a non-empty left icon; only both being empty hides it.
 */
fun ProductUnitDisplayItemVO.hasLiveBadge() = !(liveBadge?.text.isNullOrEmpty() && isEmptyBadgeIcon(liveBadge?.leftIcon)) && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasPbiBadgeText() = !pbiInfo?.badgeText.isNullOrEmpty()

fun ProductUnitDisplayItemVO.hasPreOrderBadgeText() = preOrderBadgeText.isNotEmpty() && !isPreOrderFinished

fun ProductUnitDisplayItemVO.hasProfileBadges() = getProfileBadges().isNullOrEmpty().not()

fun ProductUnitDisplayItemVO.hasProfileTags() = getProfileTags().isNullOrEmpty().not()

fun ProductUnitDisplayItemVO.hasPromotionBadges() = getPromotionBadges().isNullOrEmpty().not()
