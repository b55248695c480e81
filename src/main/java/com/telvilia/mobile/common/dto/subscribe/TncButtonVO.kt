/*
 * Describes a button by a rich-text title and logging data, both defaulting to null so a caller
 * may pass neither.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class TncButtonVO(
    val titleExpression: List<RichTextItemVO<*>>? = null,
    val logging: LoggingVO? = null)
    : VO
