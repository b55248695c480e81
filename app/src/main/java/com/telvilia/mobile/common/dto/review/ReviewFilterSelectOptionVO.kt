package com.telvilia.mobile.common.dto.review

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Review 필터 선택 옵션 정보를 포함하는 VO
 */
data class ReviewFilterSelectOptionVO(
    val vendorItemIds: String? = null,
    val viewerExtraParam: String? = null
) : VO, Serializable
