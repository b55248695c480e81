package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 대체 상품 추천 영역의 툴팁, 텍스트, 링크와 로깅 정보
 */
data class RecommendAlternativesVO (
        val tooltip: SpannedToolTipVO? = null,
        val text: List<TextAttributeVO>? = null,
        var linkUrl: LinkUrlVO? = null,
        val logging: LoggingVO? = null
) : VO
