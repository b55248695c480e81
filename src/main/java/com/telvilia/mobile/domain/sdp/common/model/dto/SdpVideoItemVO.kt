/*
 * Describes one video entry whose fields all default to null, so callers may pass any subset;
 * unlike SdpTradeInVO it does not implement Serializable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpVideoItemVO(
        val title: List<TextAttributeVO>? = null,
        val desc: List<TextAttributeVO>? = null,
        val seeMore: List<TextAttributeVO>? = null,
        val videoPath: String? = null,
        val coverUrl: String? = null,
        val logging: LoggingVO? = null,
        val seeMoreLogging : LoggingVO? = null,
        val closeLogging : LoggingVO? = null
) : VO
