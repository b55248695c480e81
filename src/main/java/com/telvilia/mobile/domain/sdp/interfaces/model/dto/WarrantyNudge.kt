/*
 * Carries a warranty nudge's option id, price text, badge, header, bundle items and two button
 * labels; logging is the only mutable field.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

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
    val rightButtonLabel: String?,
) : VO {
    /**
     * Null or empty items give false; only two or more items count as multiple.
     */
    fun isMultiple(): Boolean {
        return !items.isNullOrEmpty() && items!!.size > 1
    }
}
