package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Live category DTO
 *
 */
data class LiveCategoryDTO (
    val entityList : List<LiveCategoryItemDTO>?,
    val total : Int = 0
) : DTO
