/*
 * Parcelable title-and-text pair whose mutable, nullable fields both default to null.
 */
package com.telvilia.mobile.domain.review.dto

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentAnswerVO(
    var title: String? = null,
    var text: String? = null
) : VO, Parcelable
