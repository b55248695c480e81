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
 * A null receiver yields a component whose fields are all null.
 */
private fun ComponentVO?.toRdsComponent(): RdsComponentVO =
    RdsComponentVO(null, type = this?.type, color = this?.color, size = this?.size)

/**
 * A null item or data gives empty text and color, not bold, and useDp false. The BOLD check
 * ignores case.
 */
private fun RdsTextRichTextItemVO?.toTextAttribute(): TextAttributeVO =
    TextAttributeVO(
        text = this?.data?.text ?: "",
        textColor = this?.data?.textColor ?: "",
        isBold = this?.data?.fontWeight?.equals("BOLD", ignoreCase = true) ?: false,
        fontSize = this?.data?.size,
        useDp = this?.data?.useDp ?: false,
        applySystemFontSize = this?.data?.applySystemFontSize
    )

/**
 * Null entries in questions are dropped, and null questions stay null. Both result-notification
 * fields are always null here.
 */
fun ProductReviewSurveyDetailsVO.toProductReviewDetails(): ProductReviewDetails {
    return ProductReviewSurveyDetails(
        questions = questions?.filterNotNull()?.map { it.toSurveyQuestion() },
        resultNotification = null,
        resultNotificationDescription = null
    )
}

/**
 * A null attribute maps to null instead of an empty attribute.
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

/**
 * Answers missing either answer or percentageString are dropped by mapNotNull.
 */
private fun ProductReviewSurveyDetailsQuestionVO.toSurveyQuestion(): ProductReviewSurveyQuestion {
    return ProductReviewSurveyQuestion(
        question = question,
        attributedQuestion = attributedQuestion?.convertKeyAttribute(),
        answers = answers?.filterNotNull()?.mapNotNull { it.toSurveyAnswer() }
    )
}

/**
 * Returns null unless both answer and percentageString are present. Missing filled and empty
 * colors fall back to fixed hex values.
 */
fun ProductReviewSurveyDetailsQuestionAnswerVO.toSurveyAnswer(): ProductReviewSurveyAnswer? =
    if (answer != null && percentageString != null) {
        ProductReviewSurveyAnswer(
            answer = answer ?: "",
            attributedAnswer = null,
            percentage = percentage,
            percentageString = percentageString ?: "",
            imageUrl = null,
            filledColor = filledColor ?: "#768695",
            emptyColor = emptyColor ?: "#EAEDF0",
            isWinner = isWinner
        )
    } else {
        null
    }
