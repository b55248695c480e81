package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 페이지 구조체
 */
data class Page(
    val page: String? = null,
    val widgetList : List<CommonListEntity>? = null
): DTO
