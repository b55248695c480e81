/*
 * Fetches the feed list for a URL, logs a request event first and turns a Failed result into an
 * error.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.FeedListRemoteDataSource
import com.telvilia.mobile.domain.home.monitoring.logger.HomeCommonChecking
import io.reactivex.rxjava3.core.Single

class FeedListRepositoryImpl(
    private val feedListDataSource: FeedListRemoteDataSource
) : FeedListRepository {
    override fun getFeedList(url: String?): Single<RequestResult.Success> {
        // A null URL throws from getFeedList itself, before any Single exists, so the caller gets
        // a thrown exception instead of onError and no event is logged.
        if (url == null) throw RequestError.UrlEmpty("UpdateFeedList url is null")

        // The event is logged as successful when the request starts, whatever the response turns
        // out to be.
        HomeCommonChecking.logCommonEvent(
            key = "request_feed_item",
            isSuccess = true
        )

        return feedListDataSource.getFeedList(url)
            .map {
                // A Failed result ends the Single with NetworkError; only Success reaches
                // subscribers.
                when (it) {
                    is RequestResult.Failed -> throw RequestError.NetworkError(it.errorMessage)
                    is RequestResult.Success -> it
                }
            }
    }
}
