package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Live Category Tag DTO
 *
 */
data class LiveCategoryTagDTO (
    val id : String?,
    val displayName : String?,
    val depth : Int,
    val parentId : String?,
    val attribute : String?,
    val tagImageUrl : String?,
    val canBeSubscribed : Boolean?
) : DTO
