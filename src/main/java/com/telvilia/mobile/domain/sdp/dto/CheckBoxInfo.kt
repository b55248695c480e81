/*
 * Checkbox data: a rich-text title list and a logging payload, both optional and defaulting to
 * null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckBoxInfo (
        val title: List<RichTextItemVO<*>>? = null,
        val logging: LoggingVO? = null
) : VO
