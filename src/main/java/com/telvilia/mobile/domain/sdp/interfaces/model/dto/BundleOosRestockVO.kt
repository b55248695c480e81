/*
 * Carries the text, button label, completion flag, request URL and logging data for a bundle
 * restock notice, serializable as one object.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Only title is non-null; every other field may be absent.
 */
data class BundleOosRestockVO(
    val title: List<TextAttributeVO>,
    val noticeButtonText: String?,
    val isComplete: Boolean?,
    val requestUrl: String?,
    val logging: LoggingVO?,
) : VO, Serializable
