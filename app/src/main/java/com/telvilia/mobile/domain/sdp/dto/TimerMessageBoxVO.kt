/*
 * Holds the parts of a countdown message box: a leading image, main and suffix rich text, an end
 * button and a countdown value.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every property is optional, but the countdown defaults to 0 rather than null, so it is null only
 * when a caller passes null explicitly.
 */
data class TimerMessageBoxVO(
    val startImage: ImageVO? = null,
    val textExpression: List<RichTextItemVO<*>>? = null,
    val suffixFixExpression: List<RichTextItemVO<*>>? = null,
    val endButton: ContainerButtonVO? = null,
    val countdownTimerMills: Long? = 0
) : VO, Serializable
