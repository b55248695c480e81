/*
 * Holds a plain-string title plus three rich-text lists and logging data; every field is nullable
 * with a null default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class GuaranteePopup(
    val title: String? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
    val rewardDescription: List<RichTextItemVO<*>>? = null,
    val rewardMessageExpression: List<RichTextItemVO<*>>? = null,
    val logging: LoggingVO? = null
) : DTO
