/*
 * Builds a review quest request URL by adding landing and count query parameters to a base URL. It
 * then fetches that URL as JSON, passing the request through the device user's invalid-token
 * handler and the API validator, and composes the result with ReviewApiDataHandler into a Single.
 * A blank URL makes no network call and yields a Single that fails with EmptyUrlError.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewquest

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonReviewProfileQuestVO
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class ReviewQuestRemoteDataSourceImpl(private val network: CoupangNetwork, private val deviceUser: DeviceUser, private val apiValidator: EcommerceAbnormalApiValidationInterceptor) : ReviewQuestRemoteDataSource {

    /**
     * Returns null for a blank URL, which loadReviewQuest turns into an error; e.g. "a/b?x=1",
     * true, 3 gives "a/b?x=1&isLanding=true&previousTodayReviewCount=3".
     */
    private fun appendQueryParams(requestUrl: String, isLanding: Boolean, previousTodayReviewCount: Int?): String? {
        if (requestUrl.isBlank()) {
            return null
        }
        // Uses & when the URL already has a query string, so the new parameters are not split off
        // by a second ?.
        val separator = if (requestUrl.contains("?")) "&" else "?"

        val params = mutableListOf<String>()
        params.add("isLanding=$isLanding")
        // A null count is left out entirely rather than sent as the text null.
        previousTodayReviewCount?.let { params.add("previousTodayReviewCount=$previousTodayReviewCount") }

        return requestUrl + separator + params.joinToString("&")
    }

    override fun loadReviewQuest(url: String, isLanding: Boolean, previousTodayReviewCount: Int?, schedulers: List<Scheduler>?) =
            appendQueryParams(url, isLanding,previousTodayReviewCount)?.let {fullUrl->
                network.get(fullUrl, JsonReviewProfileQuestVO::class.java)
                        .withSchedulers(schedulers)
                        .addInterceptor(deviceUser.invalidTokenHandler)
                        .addInterceptor(apiValidator)
                        .toObservable()
                        .L0()
                        .compose(ReviewApiDataHandler(ReviewProfileQuestVO::class))
            } ?: run {
                // Reached only when appendQueryParams returned null, i.e. the URL was blank.
                Single.error(EmptyUrlError())
            }
}
