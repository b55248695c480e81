package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Unlike CountDownColorRule, boundaryMillis is non-null and defaults to 0.
 */
data class CountdownTagRule(
        /**
         * 카운트다운 태그 스타일 정보
         */
        val tagStyle: TagVO? = null,
        /**
         * 태그 스타일이 적용되는 기준 시간(밀리초)
         */
        val boundaryMillis: Long = 0
) : VO
