/*
 * Holds one review-survey question: its text, a KeyAttributeVO and its answer list, all nullable
 * and null by default.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.search.KeyAttributeVO
import java.io.Serializable

open class ProductReviewSurveyDetailsQuestionVO(
    var answers: List<ProductReviewSurveyDetailsQuestionAnswerVO>? = null,
    var attributedQuestion: KeyAttributeVO? = null,
    var question: String? = null,
) : Serializable
