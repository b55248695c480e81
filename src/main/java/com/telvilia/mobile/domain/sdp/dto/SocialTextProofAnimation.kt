/*
 * Optional settings for animating social proof text: timing values, a method string, line limits
 * and layout flags, plus logging and a detail button.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SocialTextProofAnimation(
    val minHeight: Int? = null,
    val textExpressions: List<List<RichTextItemVO<*>>>? = null,
    val delay: Long? = null,
    val interval: Long? = null,
    val duration: Long? = null,
    val method: String? = null,
    val maxLines: Int? = null,
    val showEllipsis: Boolean? = null,
    val remainCenter: Boolean? = null,
    val logging: LoggingVO? = null,
    val detailButton: ButtonVO? = null
) : VO
