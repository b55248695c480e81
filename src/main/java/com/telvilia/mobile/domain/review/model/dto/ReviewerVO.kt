/*
 * Reviewer data read from JSON by Gson, where some keys differ from the Kotlin names.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

/**
 * Gson fills thumbnail from memberImage and serial from memberId; every field defaults to null, so
 * missing keys stay null.
 */
data class ReviewerVO(
    @SerializedName("memberImage")
    val thumbnail: ImageVO? = null,
    @SerializedName("memberId")
    val serial : String? = null,
    @SerializedName("displayName")
    val displayName : String? = null,
        @SerializedName("badges")
    val badges: List<ImageVO>? = null
) : VO
