package com.telvilia.mobile.domain.livestream.livehome.follow

import com.telvilia.mobile.foundation.dto.DTO

/**
 * @param tagId 태그 아이디.
 * @param subscriptionStatus 태그 구독 상태.
 */
data class TagStatusDto(val tagId: String, val subscriptionStatus: Boolean) : DTO
