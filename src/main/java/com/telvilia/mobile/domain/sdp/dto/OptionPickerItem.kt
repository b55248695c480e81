/*
 * Describes one choosable value in an option picker, with its label, image, action and state
 * flags. Every field is nullable and defaults to null, so any field left out of the data stays
 * null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Only selected is a var, so it can change in place. Because it is in the constructor, changing it
 * also changes equals and hashCode for this data class.
 */
data class OptionPickerItem (
        val valueName: String? = null,
        val description: String? = null,
        var selected: Boolean? = null,
        val soldOut: Boolean? = null,
        val invalid: Boolean? = null,   //선택 불가능한 옵션
        val image: ProductDetailImage? = null,
        val action: ActionInfo? = null,
        val descriptionAttribute: List<TextAttributeVO>? = null,
        val helpInfo: ImageButtonInfo? = null,
        val showAnimation: Boolean? = null
): DTO {
}
