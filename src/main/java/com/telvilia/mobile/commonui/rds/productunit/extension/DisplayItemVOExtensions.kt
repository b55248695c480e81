/*
 * Extension functions on DisplayItemVO decide which badges and labels a product unit shows, and
 * derive display values such as badge text, prices, title text parts and thumbnails from the item.
 * Most has… predicates pair a content check with isPreOrderWithoutText, so most badges are hidden
 * while pre-order info exists without badge text. Badge lookups go through findBadgeByType or
 * findBadgeById, and the text getters build on those results. withCensoredThumbnail and
 * withBackupThumbnail work as a pair: the first moves the square thumbnail into the backup slot
 * when it swaps in a censored image, and the second puts the backup back as the thumbnail and
 * clears the backup.
 */
package com.telvilia.mobile.commonui.rds.productunit.extension

import android.content.Context
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.BadgeBackgroundType
import com.telvilia.mobile.common.dto.product.BadgeId
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductUnitSduiVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.product.displayitem.BadgeVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.widget.ColdStartBadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

/**
 * True only when the handyman badge text is non-empty and the item is not in the
 * pre-order-without-text state; many predicates below follow this same two-part pattern.
 */
fun DisplayItemVO.hasHandymanBadgeText(): Boolean {
    return this.asHandymanBadge?.text.isNullOrEmpty().not() && !this.isPreOrderWithoutText()
}

/**
 * getBenefitText returns "" when there is no benefit badge, so a missing badge makes this false.
 */
fun DisplayItemVO.hasBenefitBadgeText(): Boolean {
    return this.getBenefitText().isNullOrEmpty().not() && !this.isPreOrderWithoutText()
}

/**
 * All four conditions must hold. The hiddenTopFreeShippingBadge flag suppresses the badge only in
 * HORIZONTAL orientation. For example, with the flag true and a VERTICAL unit, the badge still
 * shows if it has text.
 */
fun DisplayItemVO.shouldShowShippingBadge(productUnitOrientation: ProductUnitOrientation): Boolean {
    return this.getShippingTypeBadge() != null
            && (this.rdsBenefitAreaInfo?.hiddenTopFreeShippingBadge != true || productUnitOrientation != ProductUnitOrientation.HORIZONTAL)
            && this.isPreOrderWithoutText().not()
            && this.getShippingBadgeText().isNullOrEmpty().not()
}

fun DisplayItemVO.hasBestPriceIcon(): Boolean {
    return this.bestPriceIconUrl.isNullOrEmpty().not() && !this.isPreOrderWithoutText()
}

fun DisplayItemVO.hasBizBadgeUrl(): Boolean {
    return this.bizBadge?.url.isNullOrEmpty().not() && !this.isPreOrderWithoutText()
}

/**
 * Needs both the brand logo url and the authenticity badge url, and unlike most checks here it
 * ignores the pre-order state.
 */
fun DisplayItemVO.hasBrandAuthenticityBadge(): Boolean {
    return this.brandAuthenticityDetailInfo?.brandLogo?.url.isNullOrEmpty().not() &&
            this.brandAuthenticityDetailInfo?.authenticityBadge?.url.isNullOrEmpty().not()
}

/**
 * Either the item's own flex box or the one on the entity's sdui counts; getSdui2 yields null for
 * entity types other than the two it handles.
 */
fun DisplayItemVO.hasBrandInfoFlexBox(productUnitDataVO: ProductUnitDataVO): Boolean {
    return this.brandInfoFlexBox != null
            || productUnitDataVO.productBaseEntity?.getSdui2()?.brandInfoFlexBox != null
}

fun DisplayItemVO.hasCarrierBadges(): Boolean {
    return carrierBadges?.isNotEmpty() == true && isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasCartReminder(): Boolean {
    return this.cartReminderInfo != null
}

fun DisplayItemVO.hasColdStartBadge(): Boolean {
    return this.getColdStartBadge() != null
}

fun DisplayItemVO.hasShippingSpeedBadge(): Boolean {
    return this.getShippingSpeedBadge() != null && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasFreshPremiumBadge(): Boolean {
    return this.getFreshPremiumBadge()?.image?.url.isNullOrEmpty().not() && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasFreebiesTag(): Boolean {
    // Either plain text or a text expression is enough for the tag to count.
    return this.freebiesTag != null && (this.freebiesTag?.text.isNullOrEmpty().not() || this.freebiesTag?.textExpression.isNullOrEmpty().not())
}

fun DisplayItemVO.hasFreshnessGuarantee(): Boolean {
    return this.freshnessGuarantee?.badgeText.isNullOrEmpty().not() && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasLatestModelBadge(): Boolean {
    return this.latestModelBadge?.text.isNullOrEmpty().not() && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasVodTagBadge(): Boolean {
    // The left icon counts when it has a url or text. A null leftIcon makes the chain null, and
    // null == true is false.
    return (this.vodTagBadge?.text.isNullOrEmpty().not() || this.vodTagBadge?.leftIcon?.isImageEmpty()?.not() == true) && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO?.hasNewArrivalBadge(): Boolean {
    // A null receiver returns false. The new-arrival text counts only when newSeasonInfo is also
    // present.
    return this?.newSeasonInfo != null && (this.newArrivalBadge?.text.isNullOrEmpty().not())
}

fun DisplayItemVO.hasPbiBadgeText(): Boolean {
    return this.pbiInfo?.badgeText.isNullOrEmpty().not()
}

fun DisplayItemVO.hasPickIcon(): Boolean {
    return this.pickIconUrl.isNullOrEmpty().not() && !this.isPreOrderWithoutText()
}

fun DisplayItemVO.hasPreOrderBadge(): Boolean {
    return this.preOrderInfo?.badgeText.isNullOrEmpty().not() && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasPremiumBadgeIcon(): Boolean {
    return this.premiumBadgeIcon?.url.isNullOrEmpty().not() && this.isPreOrderWithoutText().not()
}

/**
 * Counts only a non-null, non-empty list; hasProfileBadgeEntries applies the identical check.
 */
fun DisplayItemVO.hasProfileBadges(): Boolean {
    return this.profileBadges?.isNotEmpty() == true
}

fun DisplayItemVO.hasProfileBadgeEntries(): Boolean {
    return this.profileBadges?.isNotEmpty() == true
}

fun DisplayItemVO.hasPromotionBadgeTexts(): Boolean {
    return this.promotionBadges?.textExpressions?.isNotEmpty() == true
}

fun DisplayItemVO.hasTopRegionInfo(): Boolean {
    // Needs a top position, a left image url and a non-empty expression list, which holds exactly
    // when regionInfo.expression exists.
    return this.regionInfo?.topPosition == true && this.getRegionLeftImage()?.url.isNullOrEmpty().not()
            && this.getRegionExpressionList().isNotEmpty() && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasSellerPromotionPickIcon(): Boolean {
    return this.sellerPromotionPickIconUrl.isNullOrEmpty().not() && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasStockRemainingTop(): Boolean {
    return this.getStockRemainingTopText() != null && this.isPreOrderWithoutText().not()
}

fun DisplayItemVO.hasTopBrandBadge(): Boolean {
    return this.topBrand != null
            && this.topBrand?.badgeIconUrl.isNullOrEmpty().not()
            && this.isPreOrderWithoutText().not()
}

/**
 * Joins the price parts, strips everything except digits and dots, then parses. For example,
 * ["1,299", ".99"] gives "1,299.99", then "1299.99", then 1299.99. Text with two dots, or no
 * digits, parses to null.
 */
val DisplayItemVO?.salesPriceDouble: Double?
    get() = this?.salesPrice?.joinToString("")
        ?.replace("[^0-9.]".toRegex(), "")
        ?.toDoubleOrNull()


fun DisplayItemVO.hasTopPastPurchase(): Boolean {
    return this.topPastPurchasedInfo != null
}

val DisplayItemVO.benefitBadge: BadgeVO?
    get() = this.findBadgeByType(BadgeBackgroundType.BENEFIT)

fun DisplayItemVO.hasWholesaleBadge(): Boolean {
    // Requires non-empty text while the left icon is empty, meaning missing or without url and
    // text.
    return this.wholesaleBadge?.text.isNullOrEmpty().not()
            && this.wholesaleBadge?.leftIcon.isImageEmpty() && this.isPreOrderWithoutText().not()
}

/**
 * Uses the badge text when present. Otherwise it joins prefix and postfix with a space, or uses
 * the prefix alone, and a null prefix interpolates as "null". For example, prefix "Up to" and
 * postfix "10%" give "Up to 10%".
 */
fun DisplayItemVO.getBenefitText(): String {
    val benefitBadge = this.benefitBadge
    return benefitBadge?.let {
        if (!it.text.isNullOrEmpty()) it.text else {
            if (!it.postfix.isNullOrEmpty()) "${it.prefix} ${it.postfix}" else "${it.prefix}"
        }
    } ?: ""
}

fun DisplayItemVO.hasWowMemberTopLabel()
        : Boolean = this.wowMemberBenefit?.topLabel?.isNotEmpty() == true

/**
 * Builds at most three entries in the fixed order CCID, coupon, cashback. Only the CCID and
 * cashback entries set isServerDriven.
 */
fun DisplayItemVO.getInfoBadges(): List<ImageVO> {
    val items: MutableList<ImageVO> = ArrayList()
    val ccidInfo = this.ccidInfo
    if (ccidInfo != null) {
        items.add(ImageVO().apply {
            this.iconUrl = ccidInfo.badgeIconUrl
            this.textAttr = ccidInfo.badgeText
            this.type = "CCID"
            this.isServerDriven = (ccidInfo.serverDriven == true)
        })
    }
    val couponInfo = this.couponInfo
    if (couponInfo != null) {
        items.add(ImageVO().apply {
            this.iconUrl = couponInfo.badgeIconUrl
            this.textAttr = couponInfo.badgeText
            // A null or empty coupon type falls back to "COUPON".
            this.type = couponInfo.type?.takeIf { it.isNotEmpty() } ?: "COUPON"
        })
    }
    val cashBackInfo = this.cashBackInfo
    if (cashBackInfo != null) {
        items.add(ImageVO().apply {
            this.isServerDriven = (cashBackInfo.serverDriven == true)
            this.iconUrl = cashBackInfo.iconUrl
            this.textAttr = cashBackInfo.cashReward
            this.type = "REWARD_CASH"
        })
    }
    // Drops any entry whose textAttr is null or empty, so an info block with no badge text adds
    // nothing.
    return items.filter { !it.textAttr.isNullOrEmpty() }
}

/**
 * Both the prefix and the discount rate rich text must be non-empty.
 */
fun DisplayItemVO.hasPriceRichTexts()
        : Boolean = !this.salesPricePrefixRichText.isNullOrEmpty() && !this.discountRateRichText.isNullOrEmpty()

fun DisplayItemVO.getShippingTypeBadge(): BadgeVO? {
    return this.findBadgeByType(BadgeBackgroundType.SHIPPINGTYPE)
}

// An image counts as empty when it is missing or has neither a url nor text
private fun ImageVO?.isImageEmpty() : Boolean = this == null || (this.url.isNullOrEmpty() && this.textAttr.isNullOrEmpty())

/**
 * Uses the badge text when present. Otherwise String.format joins prefix and postfix with no
 * separator, and a null part is formatted as "null". Returns null only when there is no
 * shipping-type badge.
 */
fun DisplayItemVO.getShippingBadgeText(): String? {
    val badge: BadgeVO? = this.getShippingTypeBadge()
    return badge?.let {
        if (!it.text.isNullOrEmpty()) it.text
        else String.format("%s%s", it.prefix, it.postfix)
    }
}

/**
 * FeatureControl chooses between the two lambdas. The first counts a sold-out text or the soldOut
 * flag, while the second counts only the text. Comparing with == true turns any non-true result
 * into false.
 */
fun DisplayItemVO?.isImprovedSoldOut(): Boolean {
    return FeatureControl.runFeatureOrDefault<Boolean>(CommonFeatureControl.IMPROVED_OOS_ON_FLC.featureId,{this.isSoldOutFlagged()}, {this.hasSoldOutText()}) == true
}

/**
 * Copies the matching badge's fields one-to-one into a ColdStartBadgeVO, and returns null when no
 * COLD_START badge exists.
 */
fun DisplayItemVO.getColdStartBadge(): ColdStartBadgeVO? {
    return this.findBadgeByType(BadgeBackgroundType.COLD_START)?.let {
        ColdStartBadgeVO(
            text = it.text,
            size = it.size,
            bold = it.bold,
            prefix = it.prefix,
            postfix = it.postfix,
            color = it.color,
            backgroundColor = it.backgroundColor
        )
    }
}

private fun DisplayItemVO?.isSoldOutFlagged(): Boolean {
    // Because ?: binds tighter than ||, this reads as: non-empty sold-out text, or soldOut with
    // null taken as false.
    return !this?.soldOutText.isNullOrEmpty() || this?.soldOut ?: false
}

/**
 * Only the two listed entity types yield an item; any other subtype gives null.
 */
fun ProductBaseEntity.getDisplayItemFromEntity(): DisplayItemVO? {
    return when (this) {
        is ProductVitaminEntity -> this.displayItemVO
        is ProductEntity -> this.getDisplayItemVO()
        else -> null
    }
}


private fun DisplayItemVO?.hasSoldOutText(): Boolean {
    return !this?.soldOutText.isNullOrEmpty()
}

fun DisplayItemVO.getShippingSpeedBadge(): BadgeVO? {
    return this.findBadgeByType(BadgeBackgroundType.SHIPPING_SPEED)
}

// Pre-order info present but without badge text
fun DisplayItemVO?.isPreOrderWithoutText(): Boolean = this?.preOrderInfo != null && this.preOrderInfo?.badgeText.isNullOrEmpty()

/**
 * Same text rule as getShippingBadgeText, applied to the shipping-speed badge.
 */
fun DisplayItemVO.getShippingSpeedText(): String? {
    val badge: BadgeVO? = this.getShippingSpeedBadge()
    return badge?.let {
        if (!it.text.isNullOrEmpty()) it.text
        else String.format("%s%s", it.prefix, it.postfix)
    }
}

/**
 * Applies only to adult products with a non-empty backup. It moves the backup into the thumbnail
 * and clears the backup; otherwise it returns the receiver unchanged.
 */
fun DisplayItemVO?.withBackupThumbnail(): DisplayItemVO? {
    return if (this?.adultProduct == true) {
        this.thumbnailBackup?.takeIf { it.isNotEmpty() }?.let {
            this.setThumbnail(it).setThumbnailBackup(null)
        } ?: this
    } else {
        this
    }
}

fun DisplayItemVO.getFreshPremiumBadge(): BadgeVO? {
    return this.findBadgeById(BadgeId.FRESH_PREMIUM)
}

/**
 * Applies only to adult products that have a non-empty censored url.
 */
fun DisplayItemVO?.withCensoredThumbnail(): DisplayItemVO? {
    return if (this?.adultProduct == true) {
        this.adultProductThumbnail?.let {
            it.censoredAdultImageUrl?.takeIf { it.isNotEmpty() }
                ?.let {
                    // When the censored url differs from thumbnailSquare, it becomes the thumbnail
                    // and thumbnailSquare is kept as the backup that withBackupThumbnail restores.
                    // An equal url leaves the item as it is.
                    if (it != this.thumbnailSquare) {
                        this.setThumbnail(it).setThumbnailBackup(this.thumbnailSquare)
                    } else this
                }
        } ?: this
    } else this
}

fun DisplayItemVO?.getTitleMaxLinesOrDefault(defaultValue: Int): Int = this?.titleMaxLines ?: defaultValue

/**
 * Also true when there is no benefit badge, since a null id never equals the string.
 */
fun DisplayItemVO.isNotCashSaveBenefit(): Boolean {
    return benefitBadge?.id != "DEFAULT_BENEFIT_CASH_SAVE"
}
/**
 * Index 0 of originalPrice, or "" when the list is missing or empty; getOriginalPriceSecond reads
 * index 1 the same way.
 */
fun DisplayItemVO?.getOriginalPriceFirst()
        : String = this?.originalPrice?.getOrNull(0) ?: ""

fun DisplayItemVO?.getOriginalPriceSecond()
        : String = this?.originalPrice?.getOrNull(1) ?: ""

fun DisplayItemVO.getRegionLeftImage(): ImageVO? = regionInfo?.expression?.leftImage

/**
 * Wraps the single expression in a one-element list, or returns an empty list when regionInfo or
 * its expression is missing.
 */
fun DisplayItemVO.getRegionExpressionList(): List<TextAttributeVO> {
    return regionInfo?.expression?.let(::listOf) ?: emptyList()
}

/**
 * Joins the answer and rating texts with a space, so with both missing the result is a single
 * space.
 */
fun DisplayItemVO?.getReviewRatingText(): String = "${this?.reviewRatingSummary?.answer?.text ?: ""} ${this?.reviewRatingSummary?.rating?.text ?: ""}"


fun DisplayItemVO?.getSalesPriceFirst()
        : String = this?.salesPrice?.getOrNull(0) ?: ""

fun DisplayItemVO?.getSalesPriceSecond()
        : String = this?.salesPrice?.getOrNull(1) ?: ""

/**
 * Reads the sdui field from the two entity types that carry one and returns null for the rest.
 */
fun CommonListEntity.getSdui2(): ProductUnitSduiVO? {
    return when(this) {
        is ProductVitaminEntity -> sdui
        is ProductEntity -> sdui
        else -> null
    }
}

/**
 * Returns text only for the "TOP" position. With a context it builds a spannable and then calls
 * toString, which discards the spans; without one it joins the plain text. hasStockRemainingTop
 * calls it with no context.
 */
fun DisplayItemVO.getStockRemainingTopText(context : Context? = null): CharSequence? {
    return if ("TOP" == stockRemainingInfo?.position) {
        context?.let { SpannedUtil.buildSpannableList(it, stockRemainingInfo?.description).toString() }
            ?: SpannedUtil.joinText(this.stockRemainingInfo?.description).toString()
    } else {
        null
    }
}

/**
 * The new-season text, with a trailing space, comes before the title. Unlike
 * getNewSeasonTextAttrs, an empty new-season text is still added here.
 */
fun DisplayItemVO.getTitleTextAttrs() : List<TextAttributeVO> {
    val textAttrList: MutableList<TextAttributeVO> = mutableListOf()
    this.newSeasonInfo?.text?.let {
        textAttrList.add(
            TextAttributeVO(
            it + " ",
            "#f44c2d",
            true,
            -1
            )
        )
    }
    // The title entry is always appended, even when the title is null.
    textAttrList.add(
        TextAttributeVO(
            title,
            "#111111",
            false,
            -1
        )
    )
    return textAttrList
}

/**
 * Skips a null or empty new-season text. Despite the nullable return type, it always returns a
 * list that holds at least the title entry.
 */
fun DisplayItemVO.getNewSeasonTextAttrs() : List<TextAttributeVO>? {
    val newSeasonTextAttrs: MutableList<TextAttributeVO> = mutableListOf()
    this.newSeasonInfo?.let {
         it.text?.takeIf { it.isNotEmpty() }?.let { text ->
            newSeasonTextAttrs.add(
                TextAttributeVO(
                    "${it.text} ",
                    "#e64a2d",
                    true,
                    -1
                )
            )
        }
    }
    newSeasonTextAttrs.add(
        TextAttributeVO(
            this.title,
            "#212b36",
            false,
            14
        )
    )
    return newSeasonTextAttrs
}
