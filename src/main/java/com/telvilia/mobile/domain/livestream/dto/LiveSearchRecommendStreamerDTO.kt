/*
 * Holds an optional list of follow items as a single DTO.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class LiveSearchRecommendStreamerDTO(
    val entityList: List<FollowItemDTO>?
) : DTO
