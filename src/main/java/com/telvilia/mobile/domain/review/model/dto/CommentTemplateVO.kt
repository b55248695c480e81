/*
 * Parcelable description of a comment form: a required title and hints, optional prefilled title
 * and comment, tone and title flags, and optional writing assistants.
 */
package com.telvilia.mobile.domain.review.model.dto

import android.os.Parcelable
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteAssistantVO
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommentTemplateVO(
    val title: String,
    val commentTitleHint: String,
    val commentHint: String,
    val commentTitle: String?,
    val comment: String?,
    val serviceType: String?,
    val hasCommentTitle: Boolean,
    val isPositive: Boolean,
    val assistants: List<ReviewWriteAssistantVO>? = null
) : VO, Parcelable
