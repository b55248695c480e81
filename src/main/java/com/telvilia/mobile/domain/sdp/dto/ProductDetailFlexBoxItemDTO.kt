/*
 * Carries one flex-box item in two layout forms, a FlexBoxVO and a UDynamicLayoutVO, with its
 * action, styling and logging data. Every field can be null and defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Because every parameter has a default, this data class can be built with no arguments and
 * changed with copy(). backgroundColor stays a raw String, so its format is not checked here.
 */
data class ProductDetailFlexBoxItemDTO(
    val flexBox: FlexBoxVO? = null,
    val sduiFlexBox: UDynamicLayoutVO? = null,
    val action: ActionInfo? = null,
    val style: StyleVO? = null,
    val floatingNudgeContentType: FloatingNudgeContentType? = null,
    val backgroundColor: String? = null,
    val ghostLogging: LoggingVO? = null
) : BaseItemDTO()
