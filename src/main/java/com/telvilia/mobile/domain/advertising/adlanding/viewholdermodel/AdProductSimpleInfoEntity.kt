/*
 * Holds a shorter product summary row for the ad landing list, with image, name, rating, optional
 * discount, shipping and delivery details. Only the image, name and rating fields are required,
 * and it reports a fixed row type with null logging, group and listener values.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel

import android.text.SpannableString

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

/**
 * Nullable fields are stored as given, and nothing here supplies a default when they are null.
 */
class AdProductSimpleInfoEntity(
    val productImage: String,
    val productName: String,
    val ratingAverage: Double,
    val ratingCount: String,
    val discountRate: String?,
    val shippingBadge: String?,
    val deliveryIconBadgeUrl: String?,
    val promiseDeliveryDate: SpannableString?
) : ListItemEntity {
    override val commonViewType: CommonViewType
        get() = CommonViewType.AD_LANDING_PRODUCT_SIMPLE_INFO
    override val loggingVO: LoggingVO?
        get() = null
    override val groupId: String?
        get() = null
    override val groupName: String?
        get() = null
    override val groupType: String?
        get() = null
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(value) {}
}
