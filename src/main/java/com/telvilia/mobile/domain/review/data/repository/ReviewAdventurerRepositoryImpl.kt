/*
 * Forwards review adventurer requests, with an item count and optional filters, directly to the
 * remote data source and returns its result.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewAdventurerRemoteDatasource

class ReviewAdventurerRepositoryImpl(
        private val remoteDataSource: ReviewAdventurerRemoteDatasource
) : ReviewAdventurerRepository {

    override fun requestReviewAdventurer(
            itemCount: Int,
            filters: List<*>?
    ) =
            remoteDataSource.requestReviewAdventurer(itemCount, filters)
}
