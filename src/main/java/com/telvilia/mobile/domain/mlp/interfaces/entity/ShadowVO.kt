package com.telvilia.mobile.domain.mlp.interfaces.entity

import com.telvilia.mobile.foundation.dto.VO

/**
 * Both fields may be null, so a shadow can arrive partly specified.
 */
data class ShadowVO(
    // color 정보
    val color: String? = null,
    // 그림자 반경
    val radius: Int? = null
) : VO
