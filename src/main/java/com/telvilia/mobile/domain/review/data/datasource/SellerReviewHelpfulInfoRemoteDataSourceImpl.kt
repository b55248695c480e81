/*
 * Fetches helpful-vote information for a seller by posting the seller id to a URL kept in
 * ReviewUrlSharedPref, and turns the JSON reply into a ReviewHelpfulVO. The isFromList flag picks
 * which stored URL is used. When no URL is stored, the Single fails with EmptyUrlError and no
 * request is built. Requests carry the device user's invalid-token handler and ask for caching.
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

/**
 * Request key under which loadSellerHelpfulInfo sends the seller id.
 */
private const val PARAM_REVIEW_ID = "sellerReviewId"

class SellerReviewHelpfulInfoRemoteDataSourceImpl(
    private val sharedPref: ReviewUrlSharedPref,
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser
) : SellerReviewHelpfulInfoRemoteDataSource {

    override fun loadSellerHelpfulInfo(
        isFromList: Boolean,
        sellerId: String
    ): Single<ReviewHelpfulVO> {
        // A null or empty stored URL ends the call here with EmptyUrlError, so the network client
        // is never touched.
        val url = sharedPref.getSellerListUrl(isFromList)
        if (url.isNullOrEmpty()) {
            return Single.error(EmptyUrlError())
        }

        // A one-entry parameter list, so sellerId is the only value posted.
        val params = listOf<AbstractMap.SimpleEntry<String, String?>>(
            AbstractMap.SimpleEntry(PARAM_REVIEW_ID, sellerId)
        )

        // The request is a POST with setCached(true). ReviewApiDataHandler converts the
        // JsonReviewLikeVO response into the ReviewHelpfulVO that the Single emits.
        return network.post(url, JsonReviewLikeVO::class.java)
            .interceptor(deviceUser.invalidTokenHandler)
            .paramEntries(params)
            .setCached(true)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(ReviewHelpfulVO::class))
    }
}
