package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 접기 펼치기 버튼 정보
 */
data class CollapsedArrowInfo (
        val show: ImageButtonInfo? = null,
        val hide: ImageButtonInfo? = null,
        val logging: LoggingVO? = null
) : DTO
