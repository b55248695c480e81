/*
 * Exposes three review URLs read from the local data source on each access, with no caching, so
 * every read reflects the source's current value.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewUrlLocalDataSource

class ReviewUrlRepositoryImpl(private val local: ReviewUrlLocalDataSource) : ReviewUrlRepository {

    override val reviewAlarmCheckUrl: String
        get() = local.reviewAlarmCheckUrl
    override val reviewAlarmHistoryUrl: String
        get() = local.reviewAlarmHistoryUrl
    override val reviewerRankUrl: String
        get() = local.reviewerRankUrl
}
