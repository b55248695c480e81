package com.telvilia.mobile.domain.livestream.livehome.follow

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * @param bypass 로깅 파라매터.
 */
data class TagSubscribeDto(val bypass: LoggingItemVO) : DTO
