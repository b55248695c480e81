package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Live category item DTO model
 * 실시간 생방송 카테고리 Item DTO
 *
 */
data class LiveCategoryItemDTO (

    val categoryId : String?,

    val categoryName : String?,

    val categoryIcon : String?,

    val selectedCategoryIcon : String?,
    val hasLive : Boolean = false,

    val needSort : Boolean = true,
    val activityEvent : CampaignDTO?,
    val children : List<LiveCategoryTagDTO>?
) : DTO
