/*
 * Holds one video entry: styled text for the title, description and see-more label, the video and
 * cover addresses, and logging payloads for view, see-more and close. Every field defaults to
 * null, so a partial item still builds.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.dto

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
    val seeMoreLogging: LoggingVO? = null,
    val closeLogging: LoggingVO? = null,
): VO
