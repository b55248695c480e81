/*
 * Routes survey summary clicks and model number clicks on a product to two callbacks supplied at
 * construction.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductReviewDetails

class KeyProductSpecsProxyImpl(
        private val handleSurveySummaryClickCallback: (ProductVitaminEntity, ProductReviewDetails?) -> Unit,
        private val handleModelNumberClickCallback: (ProductVitaminEntity, String?) -> Unit
) : KeyProductSpecsProxy {
    /**
     * The review details may be null and are passed to the callback without checking.
     */
    override fun handleSurveySummaryClick(productVitaminEntity: ProductVitaminEntity, productReviewDetails: ProductReviewDetails?) {
        handleSurveySummaryClickCallback(productVitaminEntity, productReviewDetails)
    }

    /**
     * The selected product ID may be null, and it goes to the model-number callback as given.
     */
    override fun handleModelNumberClick(productVitaminEntity: ProductVitaminEntity, selectedProductId: String?) {
        handleModelNumberClickCallback(productVitaminEntity, selectedProductId)
    }
}
