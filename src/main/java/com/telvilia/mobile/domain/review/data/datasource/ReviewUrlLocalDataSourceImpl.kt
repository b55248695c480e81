/*
 * Returns the review alarm and reviewer rank URLs straight from ReviewUrlSharedPref with no checks
 * or fallback, so empty stored values reach callers unchanged.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref

class ReviewUrlLocalDataSourceImpl constructor(
    private val sharedPref: ReviewUrlSharedPref
) : ReviewUrlLocalDataSource {

    override fun getReviewAlarmCheckUrl(): String = sharedPref.reviewAlarmCheckUrl

    override fun getReviewAlarmHistoryUrl(): String = sharedPref.reviewAlarmHistoryUrl

    override fun getReviewerRankUrl(): String = sharedPref.reviewRankUrl
}
