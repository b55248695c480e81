/*
 * Converts product-review survey VOs into the common ProductReviewSurveyDetails DTOs, going from
 * details to questions to answers. The private helpers turn rich-text items and components into
 * text attributes and RDS components for a question's attributed key attribute. Most steps accept
 * null. Null list entries are dropped, and an answer without text or a percentage string is
 * dropped too.
 */
package com.telvilia.mobile.commonui.util

import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyDetailsQuestionAnswerVO
import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyDetailsQuestionVO
import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyDetailsVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductReviewDetails
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyAnswer
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyQuestion
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.front.datamodel.common.definition.search.KeyAttributeVO as SearchKeyAttributeVO

/**
 * A null component still gives an RdsComponentVO, with all its fields null; the first argument is
 * always null.
 */
private fun ComponentVO?.toRdsComponent(): RdsComponentVO =
    RdsComponentVO(null, type = this?.type, color = this?.color, size = this?.size)

/**
 * Bold is set only when fontWeight equals "BOLD" in any letter case, so "bold" gives true and
 * "700" gives false. Missing text and color become empty strings, and a missing useDp becomes
 * false.
 */
private fun RdsTextRichTextItemVO?.toTextAttribute(): TextAttributeVO =
    TextAttributeVO(
        this?.data?.text ?: "",
        this?.data?.textColor ?: "",
        this?.data?.fontWeight?.equals("BOLD", ignoreCase = true) ?: false,
        this?.data?.size,
        this?.data?.useDp ?: false,
        this?.data?.applySystemFontSize
    )

/**
 * Null entries in questions are dropped, and null questions stay null. Attribute highlights and
 * logging are always null here.
 */
fun ProductReviewSurveyDetailsVO.toProductReviewDetails(): ProductReviewDetails {
    return ProductReviewSurveyDetails(
        questions?.filterNotNull()?.map { it.toSurveyQuestion() },
        null,
        null
    )
}

/**
 * A null key attribute gives null, and each nested part that is null stays null.
 */
private fun SearchKeyAttributeVO?.convertKeyAttribute(): KeyAttributeVO? {
    if (this == null) return null
    return KeyAttributeVO(
        name = name?.toTextAttribute(),
        value = value?.toTextAttribute(),
        separator = separator?.toTextAttribute(),
        valueTagStyle = valueTagStyle?.toRdsComponent(),
        linebreak = linebreak
    )
}

private fun ProductReviewSurveyDetailsQuestionVO.toSurveyQuestion(): ProductReviewSurveyQuestion {
    return ProductReviewSurveyQuestion(
        question,
        attributedQuestion?.convertKeyAttribute(),
        answers?.filterNotNull()?.mapNotNull { it.toSurveyAnswer() }
    )
}

/**
 * An answer is built only when both answer and percentageString are present. Null colors fall back
 * to the fixed defaults, percentage is widened to Double, and both expression fields are null.
 */
fun ProductReviewSurveyDetailsQuestionAnswerVO.toSurveyAnswer(): ProductReviewSurveyAnswer? =
    if (answer != null && percentageString != null) {
        ProductReviewSurveyAnswer(
            answer = answer ?: "",
            answerExpression = null,
            percentage = percentage.toDouble(),
            percentageString = percentageString ?: "",
            percentageStringExpression = null,
            filledColor = filledColor ?: "#768695",
            emptyColor = emptyColor ?: "#EAEDF0",
            isWinner = isWinner
        )
    } else {
        // Returning null makes the calling question's mapNotNull leave this answer out.
        null
    }
