/*
 * Parcelable holder for an answer's title and text, both mutable and nullable.
 */
package com.telvilia.mobile.domain.review.model.dto

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommentAnswerVO(
    var title: String? = null,
    var text: String? = null
) : VO, Parcelable
