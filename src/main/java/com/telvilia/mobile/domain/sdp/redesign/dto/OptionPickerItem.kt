/*
 * Describes one pickable option value with its text, image, help button, action and sold-out or
 * invalid flags.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class OptionPickerItem(
    val valueName: String? = null,
    val description: String? = null,
    var selected: Boolean? = null,
    val soldOut: Boolean? = null,
    val invalid: Boolean? = null,
    val image: ProductDetailImage? = null,
    val action: ActionInfo? = null,
    val descriptionAttribute: List<TextAttributeVO>? = null,
    val helpInfo: ImageButtonInfo? = null
): DTO
