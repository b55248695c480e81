/*
 * Carries extra banner data: an image, a style, logging info and a list of link entries.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is a nullable var defaulting to null, so it can be built empty and filled later.
 */
data class BannerExtraVO(
    // 배너 관련
    var image: ImageVO? = null,
    var style: StyleVO? = null,
    var logging: LoggingVO? = null,
    var linkList: List<BannerEntity.LinkInfo>? = null
) : VO
