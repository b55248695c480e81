package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Data for the collapsing header area. Every field may be null, and subMultiExpressions nests
 * ExpressionVO lists inside a list rather than using one flat list.
 */
data class ShrunkAreaVO(
        // 공통 스타일
        val style: StyleVO?,

        // 헤더 최소 높이
        val headerMinHeight: Int?,

        // 헤더 최대 높이
        val headerMaxHeight: Int?,

        // 멀티 표현 컴포넌트 리스트
        val multiExpressions: List<ExpressionVO>?,

        // 멀티 표현 컴포넌트 리스트의 리스트
        val subMultiExpressions: List<List<ExpressionVO>>?,

        // 롤링애니메이션
        val rollingAnimation: RollingAnimation?,

        val logging: LoggingVO?,

        ) : VO {

}
