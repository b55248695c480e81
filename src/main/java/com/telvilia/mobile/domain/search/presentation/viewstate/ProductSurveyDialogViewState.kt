/*
 * Bundles what a product review survey dialog needs: the survey details, the product entity and
 * optional attribute data; unlike its neighbours, it does not implement ViewState.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails
import com.telvilia.mobile.domain.search.dto.attributeguidedetail.ProductAttributeDataVO

data class ProductSurveyDialogViewState(
    val survey: ProductReviewSurveyDetails,
    val entity: ProductVitaminEntity,
    val attribute: ProductAttributeDataVO?
)
