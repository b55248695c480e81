/*
 * Describes one survey answer through plain and rich-text forms, empty and filled colors, a
 * percentage and a winner flag.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

open class ProductReviewSurveyDetailsQuestionAnswerVO(
    var answer: String? = null,
    var answerExpression: List<RichTextItemVO<*>>? = null,
    var emptyColor: String? = null,
    var filledColor: String? = null,
    var percentage: Float = 0.0f,
    var percentageString: String? = null,
    var percentageStringExpression: List<RichTextItemVO<*>>? = null,
    var isWinner: Boolean = false
) : Serializable
