/*
 * An immutable value object of six optional parameters, all nullable and defaulting to null, so
 * callers can set any subset by name.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class ExtraParams(
    val lastAttachmentOffset: String? = null,
    val viewerExtraParam: String? = null,
    val nextPageParam: String? = null,
    val llmKeywordExtraParam: String? = null,
    val isLLMSummaryTopLocation:Boolean? = null,
    val cateCode2: Int? = null
) : VO
