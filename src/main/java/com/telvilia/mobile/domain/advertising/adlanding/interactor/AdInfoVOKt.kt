/*
 * Maps a DisplayItemData built from a raw map into an AdProductEntity for display. The price and
 * delivery lists are flattened into strings. Cash-back and coupon info are included only when both
 * their icon and their text are present. The raw map and the logging data are passed along to the
 * entity as is.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductEntity

fun DisplayItemData.toCashBackInfo(): AdProductEntity.CashBackInfo? {
    val icon = cashBackIconUrl
    val text = cashReward;
    // A blank icon gives null even when there is text. Text is only checked for emptiness, so
    // whitespace-only text still passes.
    if (icon.isNotBlank() == false || text.isEmpty()) {
        return null
    }
    return AdProductEntity.CashBackInfo(icon, text)
}

fun DisplayItemData.toCouponInfo(): AdProductEntity.CouponInfo? {
    val icon = couponIconUrl
    val couponText = couponText;
    // The check works the same way as for cash back, e.g. icon "x" with couponText "" gives null.
    if (icon.isNotBlank() == false || couponText.isEmpty()) {
        return null
    }
    return AdProductEntity.CouponInfo(icon, couponText)
}

fun DisplayItemData.toAdProductEntity(displayItem: HashMap<String, Any>): AdProductEntity {
    val originalPrices = originalPrice
    // The pieces are joined with no separator, e.g. ["1,000", "won"] gives "1,000won".
    val originalPriceText = originalPrices.joinToString("")

    val salesPrices = salesPrice
    // Only the first two entries are used, and a missing or non-String entry becomes "".
    val firstSalesPrice = salesPrices.getOrNull(0) as? String ?: ""
    val secondSalesPrice = salesPrices.getOrNull(1) as? String ?: ""

    val attributes = promiseDeliveryDate
    // The text of each delivery date attribute is joined with single spaces.
    val promiseDeliveryDateText = attributes.joinToString(" ") { it.text }

    return AdProductEntity(
        thumbnailSquare,
        shippingTypeBadgeText,
        title,
        discountRate,
        ratingAverage,
        originalPriceText,
        firstSalesPrice,
        secondSalesPrice,
        unitPrice,
        promiseDeliveryDateText,
        ratingCount,
        toCashBackInfo(),
        toCouponInfo(),
        deliveryBadgeIconUrl,
        displayItem,
        logging
    )
}

fun HashMap<String, Any>.toAdProductEntity(): AdProductEntity {
    // The same map both builds the DisplayItemData and is stored raw in the resulting entity.
    val item = DisplayItemData(this)
    return item.toAdProductEntity(this)
}
