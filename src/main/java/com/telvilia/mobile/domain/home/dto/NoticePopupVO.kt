/*
 * Describes a notice popup by url, exposure limits, logging data and delay; every field is
 * nullable and defaults to null.
 */
package com.telvilia.mobile.domain.home.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class NoticePopupVO(
    val url: String? = null,
    val exposureStrategy: ExposureStrategy? = null,
    val logging: LoggingVO? = null,
    val delay: Long? = null
) : VO
