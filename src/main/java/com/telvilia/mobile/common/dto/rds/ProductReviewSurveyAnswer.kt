/*
 * Holds one survey answer, with its share given as a number and as text, plus filled and empty
 * colours.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * isWinner is the only var and defaults to false, so it can be set after construction.
 */
class ProductReviewSurveyAnswer(
        val answer : String,
        val answerExpression : List<TextAttributeVO>?,
        val percentage : Double,
        val percentageString : String,
        val percentageStringExpression : List<TextAttributeVO>?,
        val filledColor : String,
        val emptyColor: String,
        var isWinner : Boolean = false
): VO
