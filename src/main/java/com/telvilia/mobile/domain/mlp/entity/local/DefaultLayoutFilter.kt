package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.foundation.dto.VO

/**
 * DefaultLayout 필터링에 필요한 정보 모델
 */
data class DefaultLayoutFilter(
    val filterScope: String? = null,    // 필터를 적용할 섹션의 범위
    val labelList: List<String>? = null // 필터를 적용할 필터링 정보의 요소
) : VO
