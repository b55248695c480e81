/*
 * Pairs a banner image with a link URL and logging data, and each must be passed explicitly.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewImageBannerVO(val image: ImageVO?, val linkUrl: String?, val logging: LoggingVO?) : VO
