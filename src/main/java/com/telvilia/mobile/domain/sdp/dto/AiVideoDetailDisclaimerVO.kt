/*
 * Holds disclaimer rich-text items of any payload type plus logging data, both null by default,
 * and is Java Serializable.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class AiVideoDetailDisclaimerVO(
    val disclaimer: List<RichTextItemVO<*>>? = null,
    val logging: LoggingVO? = null
) : Serializable, VO
