/*
 * Wraps the survey's question list, which is null rather than empty by default.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ProductReviewSurveyDetailsVO(var questions: List<ProductReviewSurveyDetailsQuestionVO>? = null) : Serializable
