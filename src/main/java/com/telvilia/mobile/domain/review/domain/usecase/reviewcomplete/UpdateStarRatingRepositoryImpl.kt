/*
 * Submits a star rating by handing the user id, URL, JSON payload and interceptor classes to the
 * one-click star rating remote data source.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete

import com.telvilia.mobile.domain.review.data.datasource.OneClickStarRatingRemoteDataSource
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class UpdateStarRatingRepositoryImpl(private val dataSource: OneClickStarRatingRemoteDataSource) : UpdateStarRatingRepository{
    override fun updateStarRating(
        loggedInUser: Long,
        url: String,
        payload: JsonObject,
        interceptors: MutableList<Class<out SourceInterceptor>>
    ): Single<CustomerFeedbackSubmitResponseVO> {
        // No checks happen here, so each argument reaches the data source exactly as the caller
        // passed it.
        return dataSource.loadOnClickStarRatingItem(loggedInUser, url,
            payload, interceptors)
    }

}
