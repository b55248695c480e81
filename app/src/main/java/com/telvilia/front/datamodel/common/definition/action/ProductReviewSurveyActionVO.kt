/*
 * Pairs an action type with survey details by fixing ActionVO's data type parameter.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ProductReviewSurveyActionVO(
    type: String? = null,
    data: ProductReviewSurveyDetailsVO? = null
) : ActionVO<ProductReviewSurveyDetailsVO>(type, data), Serializable
