/*
 * Posts a helpful or not-helpful mark for one review and returns the server's reply as a
 * ReviewHelpfulVO. The endpoint is read from the stored review URLs, chosen by the markAsHelpful
 * flag. The request carries only the review id as a form entry.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref
import com.telvilia.mobile.domain.review.dto.JsonReviewLikeVO
import io.reactivex.rxjava3.core.Single
import java.util.AbstractMap

class ReviewHelpfulInfoRemoteDataSourceImpl constructor(
        private val pref: ReviewUrlSharedPref,
        private val network: CoupangNetwork,
        private val deviceUser: DeviceUser
) : ReviewHelpfulInfoRemoteDataSource {

    override fun loadReviewHelpfulInfo(reviewId: String, markAsHelpful: Boolean): Single<ReviewHelpfulVO> {
        // A null or empty stored URL ends the call with EmptyUrlError inside the returned Single
        // instead of throwing, so no request is sent and subscribers see it through onError.
        val url = pref.getReviewUsefulInfoUrl(markAsHelpful).takeIf { !it.isNullOrEmpty() }
                ?: return Single.error(EmptyUrlError())

        // The network client takes parameters as a list of key/value entries, and this list holds
        // exactly one, reviewId.
        val params = ArrayList<AbstractMap.SimpleEntry<String, String>>().apply {
            add(AbstractMap.SimpleEntry("reviewId", reviewId))
        }

        // Composing ReviewApiDataHandler with ReviewHelpfulVO is what turns the observed request
        // into the Single<ReviewHelpfulVO> this method returns; the DeviceUser invalid-token
        // handler is attached as an interceptor first.
        return network.post(url, JsonReviewLikeVO::class.java)
                .interceptor(deviceUser.invalidTokenHandler)
                .paramEntries(params)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewHelpfulVO::class))
    }
}
