/*
 * Immutable item data for a two-price handle bar: optional rich-text title, flex boxes and check
 * box info, plus two exposure periods that default to 0.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

data class TwoPriceHandleBarDTO(
    val title: List<RichTextItemVO<*>>? = null,
    val flexBoxList: List<FlexBoxVO>? = null,
    val checkBoxInfo: CheckBoxInfo? = null,
    val exposurePeriod: Long = 0,
    val defaultExposurePeriod: Long = 0
) : BaseItemDTO()
