/*
 * Shows survey-summary details for a product. When a review-survey action arrives, its payload is
 * converted with toProductReviewDetails. The result goes, with the current product entity, to
 * whichever specs proxy the provider returns at that moment. A missing entity or proxy, or data of
 * another type, does nothing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyActionVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.util.toProductReviewDetails
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy

class ShowProductReviewSurveyDetailsActionProcessor constructor(private val keyProductSpecsProxyProvider: () -> KeyProductSpecsProxy?,
                                                                private val entityProvider: () -> ProductVitaminEntity?) : CommonActionProcessor<Any>() {
    override fun handleAction(context: Context?, data: Any?) {
        entityProvider()?.let { productEntity ->
            (data as? ProductReviewSurveyActionVO)?.run {
                // return@run ends only the run block, so a survey action whose data is null is
                // silently ignored.
                val productReviewDetails = this.data ?: return@run
                keyProductSpecsProxyProvider()?.handleSurveySummaryClick(productEntity, productReviewDetails.toProductReviewDetails())
            }
        }
    }
}
