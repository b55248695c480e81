/*
 * Passes a URL straight to the similar-product thumbnail review data source and returns its Single
 * unchanged, with no caching, mapping or error handling.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.SimilarProductThumbnailReviewDataSource

import io.reactivex.rxjava3.core.Single

class SimilarProductThumbnailReviewRepositoryImpl(
    private val dataSource: SimilarProductThumbnailReviewDataSource,
) : SimilarProductThumbnailReviewRepository {
    override fun getSimilarProductThumbnailReviewData(url: String): Single<*> =
        dataSource.requestSimilarProductThumbnailReviewData(url)
}
