/*
 * Describes one option picker entry: icon, text pieces, tooltip and its nudge data, a tap action
 * and logging, plus a URL, payload and log used when deleting a product. Every field defaults to
 * null, so callers set only what they have.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Java serialization of this class also needs the runtime values of fields such as action and
 * deleteProductData to be serializable; the Map's key and value types are unchecked.
 */
data class OptionPickerVO(
    val icon: ImageVO? = null,
    val text: List<TextAttributeVO?>? = null,
    val tooltip: TooltipVO? = null,
    val tooltipNudgeData: TooltipNudgeDataVO? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
    val deleteLogging: LoggingVO? = null,
    val deleteProductUrl: String? = null,
    val deleteProductData: Map<*, *>? = null
) : Serializable, VO
