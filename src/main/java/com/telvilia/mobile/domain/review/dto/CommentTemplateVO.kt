/*
 * Holds the immutable texts, hints, flags and limits needed to show one comment-entry template,
 * including the optional disclaimer, assistants, rating and text-length requirement. Instances are
 * passed between Android components as a Parcelable.
 */
package com.telvilia.mobile.domain.review.dto

import android.os.Parcelable
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteAssistantVO
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentTemplateVO(
    val title: String,
    val commentTitleHint: String,
    val commentHint: String,
    val commentTitle: String?,
    val tooltips: String?,
    val disclaimer: ReviewDropVO?,
    val comment: String?,
    val serviceType: String?,

    val hasCommentTitle: Boolean,
    val isPositive: Boolean,

    val assistants: List<ReviewWriteAssistantVO>? = null,

    val reviewTarget: ReviewConstants.ReviewTarget,
    val rating: Int = 0,
    val textLengthRequirement: Int? = null,
    val shouldExcludeSpacingCount: Boolean = false,
) : VO, Parcelable
