/*
 * Submits product summary feedback by handing the URL and payload to the data source and returning
 * its Completable; the payload is typed Any, so nothing here constrains its shape.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.ProductSummaryFeedbackDataSource
import io.reactivex.rxjava3.core.Completable

class ProductSummaryFeedbackRepositoryImpl(
    private val dataSource: ProductSummaryFeedbackDataSource
) : ProductSummaryFeedbackRepository {
    override fun submitProductSummaryFeedback(url: String, feedbackData: Any): Completable {
        return dataSource.submitProductSummaryFeedback(url, feedbackData)
    }
}
