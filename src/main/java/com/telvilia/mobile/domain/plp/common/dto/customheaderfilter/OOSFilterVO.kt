/*
 * Immutable data for an OOS filter option: rich text, logging data and a checked flag that
 * defaults to false.
 */
package com.telvilia.mobile.domain.plp.common.dto.customheaderfilter

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class OOSFilterVO(
    val text: List<RichTextItemVO<*>>?,
    val logging: LoggingVO?,
    val checked: Boolean = false
) : VO
