/*
 * Holds one answer option of a review survey question, mapped through Gson. It carries the
 * answer's count, rating and average, plus rich-text forms of its answer, name and rating.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys best and grouped fill isBest and isGrouped. The answer and name fields have no
 * default, so Kotlin callers must pass them, though null is allowed.
 */
data class ReviewSurveyQuestionAnswerVO(
        val answerSetId: Int = 0,
        val id: Int = 0,
        val count: Int = 0,
        val rating: Int = 0,
        val average: Float = 0f,
        @SerializedName("best")
        val isBest: Boolean = false,
        @SerializedName("grouped")
        val isGrouped: Boolean = false,
        val answer: String?,
        val answerExpression: List<RichTextItemVO<*>>? = null,
        val name: String?,
        val nameExpression: List<RichTextItemVO<*>>? = null,
        val ratingExpression: List<RichTextItemVO<*>>? = null
) : DTO
