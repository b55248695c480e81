package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

/**
 * 위시리스트 공유하기 기능
 */
data class WishListShareItemListActionDataVO(
    val url: String? = null,
    val params: Map<String, Any>? = null,
) : VO
