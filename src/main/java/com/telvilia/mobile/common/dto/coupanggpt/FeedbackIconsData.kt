/*
 * Groups optional display and logging data for feedback icons; its guide reuses PopoverVO, so the
 * guide's text is rich-text items like the title.
 */
package com.telvilia.mobile.common.dto.coupanggpt

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class FeedbackIconsData(
    val logging: LoggingVO? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val info: RdsTextViewVO? = null,
    val guide: PopoverVO? = null
): VO
