/*
 * Carries the display data for one vendor item: its image and badges, styled name and header text,
 * unavailable-state message and hint, a top label and a radio button style.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class ItemBasicInfo(
    val vendorItemId: Long? = null,
    val itemImage: ImageButtonInfo? = null,
    val topBadge: ProductDetailImage? = null,
    val deliveryBadge: ProductDetailImage? = null,
    val itemName: List<TextAttributeVO>? = null,
    val headerTitle: List<TextAttributeVO>? = null,
    val subItemName: List<TextAttributeVO>? = null,
    val invalid: Boolean? = false,
    val unavailableMessage: List<TextAttributeVO>? = null,
    val unavailableHint: List<TextAttributeVO>? = null,
    val topLabel: LabelDTO? = null,
    val radioButtonStyle: String? = null
) : DTO
