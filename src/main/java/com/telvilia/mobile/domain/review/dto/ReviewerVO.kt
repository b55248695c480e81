package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

/**
 *
 *    작성자에 대한 정보
 * */
data class ReviewerVO(
    @SerializedName("memberImage") val thumbnail: ImageVO? = null,
    @SerializedName("memberId") @Deprecated("Removed in 100301 launch to B") val serial: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("badges") val badges: List<ImageVO>? = null
) : VO
