/*
 * Pairs optional brand details with the logging data sent alongside them.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Neither field has a default, so both must be passed, even as null.
 */
data class BrandVO(
        /**
         * 브랜드 정보
         */
        val brandInfo: BrandInfoVO?,
        /**
         * 로깅 정보
         */
        val logging: LoggingVO?
) : VO
