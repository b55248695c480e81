/*
 * Describes a toggle item with text, a title and a string status, taking its off and on actions
 * from ToggleDeliveryFeeAction.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

data class ToggleForDeliveryFeeIncludedUnitPriceDTO(
    val listTextExpression: List<RichTextItemVO<*>>?,
    val titleExpression: List<RichTextItemVO<*>>?,
    val status: String?,
    val actionMap: ToggleDeliveryFeeAction?
) : BaseItemDTO()
