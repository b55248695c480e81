/*
 * Carries the preformatted title, rating, optional prices, cash-back, delivery and more-button
 * data for one product-information row of an ad landing list. Prices and counts stay strings, so
 * nothing is computed here, and logging and group fields all report null.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel

import android.text.SpannableString

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class AdProductInfoEntity(
    val productTitle: String,
    val ratingAverage: Double,
    val ratingCount: String,
    val discountRate: String?,
    val originalPrice: String?,
    val salesPrice: String?,
    val unitPrice: String?,
    val cashBackInfo: AdProductEntity.CashBackInfo?,
    val shippingTypeBadgeText: String?,
    val promiseDeliveryDate: SpannableString?,
    val deliveryIconBadgeUrl: String?,
    val seeMoreButton: ButtonEntity?
) : ListItemEntity {
    override val commonViewType: CommonViewType
        get() = CommonViewType.AD_LANDING_PRODUCT_INFO
    override val loggingVO: LoggingVO?
        get() = null
    override val groupId: String?
        get() = null
    override val groupName: String?
        get() = null
    override val groupType: String?
        get() = null
    /**
     * The setter drops its argument, so reading the listener back gives null even after one is
     * assigned.
     */
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(value) {}
}
