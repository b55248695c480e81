/*
 * Models a warranty nudge offer with option id, price text, badge, header, bundle items and two
 * button labels; logging can be reassigned.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class WarrantyNudge(
    val optionId: String?,
    val price: List<TextAttributeVO>?,
    val deliveryBadge: SdpResourceVO?,
    val header: WarrantyNudgeHeader?,
    val items: List<AdditionalBundleOptionItemVO>?,
    val leftButtonLabel: String?,
    var logging: LoggingVO?,
    val rightButtonLabel: String?
) : VO {
    /**
     * True only with two or more items; null, empty or one item give false.
     */
    val isMultiple: Boolean
        get() = items.isNullOrEmpty().not() && (items?.size ?: 0) > 1
}
