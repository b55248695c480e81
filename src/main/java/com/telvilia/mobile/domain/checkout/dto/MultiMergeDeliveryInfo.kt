/*
 * Describes a checkout section for multi-merge delivery, nesting the merged item block, radio
 * options and vendor thumbnails; every field is nullable with a null default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData

/**
 * The SubData type string tags this subclass of Data; because it is itself a Data, detailItems can
 * hold further nested Data entries, including other sections.
 */
@SubData(type = "CHECKOUT_MULTI_MERGE_DELIVERY")
data class MultiMergeDeliveryInfo(
    val header: SectionHeader? = null,
    val mergedOrderedItemInfo: MergedOrderItemInfo? = null,
    val options: List<CheckoutRadioBtn>? = null,
    val type: String? = null,
    val mergeBundleId: String? = null,
    val gamification : Boolean? = null,
    val expandBtn : CheckoutCommonButton? = null,
    val detailItems: List<Data>? = null,
    val deliveryVendorItemsStyle : DeliveryVendorItemListStyleVO? = null,
    val deliveryVendorItemThumbnails : List<DeliveryVendorItemThumbnailsVO>? = null,
) : Data()
