/*
 * Forwards a product review rating submission, with its target URL and request body, to the remote
 * data source and returns its result unchanged.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.ProductReviewRatingRemoteDataSource
import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingRequest

class ProductReviewRatingRepositoryImpl(
    private val remoteDataSource: ProductReviewRatingRemoteDataSource,
) : ProductReviewRatingRepository {

    override fun submitRating(submitUrl: String, request: SubmitProductReviewRatingRequest) =
        remoteDataSource.submitRating(submitUrl, request)
}
