/*
 * Value object pairing a nullable availability flag with a nullable list of rich-text notice
 * items.
 */
package com.telvilia.mobile.common.dto.wish

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class RluxAvailabilityVO(
    val available: Boolean?,
    val noticeTextExpression: List<RichTextItemVO<*>>?
) : VO
