/*
 * Holds style, logging, ghost-logging and divider settings with view and data type strings. Every
 * field is nullable but must be passed, since none has a default.
 */
package com.telvilia.mobile.common.widgetplatform.datamodel

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class ModularResourceVO(
        val style: StyleVO?,
        val logging: LoggingVO?,
        val ghostLogging: LoggingVO?,
        val divider: DividerVO?,
        val viewType: String?,
        val dataType: String?
) : VO
