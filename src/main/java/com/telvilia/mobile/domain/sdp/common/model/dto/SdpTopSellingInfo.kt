/*
 * Holds top-selling rank data as styled text runs, plus logging and a link.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * categoryTitle, rankInfo and logging have no defaults, so callers must pass them, even as null.
 */
data class SdpTopSellingInfo(val categoryTitle: List<TextAttributeVO>?,
                             val rankInfo: List<TextAttributeVO>?,
                             val logging: LoggingVO?,
                             val link: String? = null,
                             val rankingLabel: List<TextAttributeVO>? = null) :VO
