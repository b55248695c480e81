/*
 * Represents an additional bundle option: its id, popup title, header, type, and the list of items
 * available to choose from.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalBundleOptionVO(
    val optionId: String? = null,
    val popupTitle: List<TextAttributeVO>? = null,
    val header: AdditionalBundleHeaderVO? = null,
    val items: List<AdditionalBundleOptionItemVO>? = null,
    val type: String? = null
) : VO {

    /**
     * Gives true only for two or more items; null, empty or single-item lists give false.
     */
    fun isMultiple() = items?.let { it.isNotEmpty() && it.size > 1 } ?: false
}
