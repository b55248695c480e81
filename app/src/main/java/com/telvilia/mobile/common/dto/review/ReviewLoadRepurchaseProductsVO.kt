package com.telvilia.mobile.common.dto.review

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Review 재구매 상품 리스트 로드를 위한 URL을 포함하는 VO
 */
data class ReviewLoadRepurchaseProductsVO(
    val url: String? = null
) : VO, Serializable
