/*
 * Forwards a thumbnail review URL to its data source and returns the resulting Single as it is,
 * without mapping or caching.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.ThumbnailReviewDataSource

import io.reactivex.rxjava3.core.Single

class ThumbnailReviewRepositoryImpl(
    private val dataSource: ThumbnailReviewDataSource,
) : ThumbnailReviewRepository {
    override fun getThumbnailReviewData(url: String): Single<*> =
        dataSource.requestThumbnailReviewData(url)
}
