/*
 * Holds rich-text attributes in two shapes, a flat list and a list of rows, plus an optional
 * divider and logging data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All four properties default to null, so the constructor can be called with no arguments.
 */
data class ExpandableAttributesDTO(
  val flexAttributes: List<RichTextItemVO<*>>? = null,
  val linearAttributes: List<List<RichTextItemVO<*>>>? = null,
  val divider: DividerVO? = null,
  val logging: LoggingVO? = null
) : DTO
