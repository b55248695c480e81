/*
 * Describes a merge-delivery bundle section with a header, a badge, title text, icons, radio
 * options and flags. Every field is nullable with a null default, so any field may be absent.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * Registers this class under the CHECKOUT_MERGE_DELIVERY_BUNDLE sub-data type key.
 */
@SubData(type = "CHECKOUT_MERGE_DELIVERY_BUNDLE")
data class MergeDeliveryBundleInfo(
    val header: SectionHeader? = null,
    val tag: BadgeVO? = null,
    val title: List<TextAttributeVO>? = null,
    val icon: ImageVO? = null,
    val arrowIcon: ImageVO? = null,
    val iconHint: List<TextAttributeVO>? = null,
    val subIcons: List<ImageVO>? = null,
    val options: List<CheckoutRadioBtn>? = null,
    val oneClickPurchase: Boolean? = null,
    val type: String? = null,
    val mergeBundleId: String? = null,
    val tooltipContent: String? = null,
    val requestUrl: String? = null,
    val radioDivider: Boolean? = null
) : Data()
