/*
 * Holds the image buttons for the show and hide states plus logging data, all nullable.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class CollapsedArrowInfo(
        val show: ImageButtonInfo? = null,
        val hide: ImageButtonInfo? = null,
        val logging: LoggingVO? = null
) : DTO
