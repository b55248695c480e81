/*
 * Bundles a section's optional style, logging, divider, type strings, item width and metadata map.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only metadata can be reassigned after construction, and itemWidth defaults to 0.
 */
data class ModularSectionResourceVO(
    val style: StyleVO?,
    val logging: LoggingVO?,
    val divider: DividerVO?,
    val viewType: String?,
    val dataType: String?,
    val itemWidth: Int = 0,
    var metadata: Map<String, Any>,
) : VO
