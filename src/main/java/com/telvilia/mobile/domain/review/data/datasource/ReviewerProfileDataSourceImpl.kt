/*
 * Loads, resets and saves a reviewer's profile, each as a GET whose reply ends as
 * ReviewerProfileVO. The member migration A/B flag chooses both the endpoint and the query
 * parameters for loading, and the endpoint for resetting. Saving always uses the stored URL. Every
 * request attaches the invalid-token handler and the validation interceptor before its parameters.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref
import com.telvilia.mobile.domain.review.dto.JsonReviewerProfileVO
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO
import com.telvilia.mobile.network.Network
import io.reactivex.rxjava3.core.Single

class ReviewerProfileDataSourceImpl constructor(
        private val network: CoupangNetwork,
        private val deviceUser: DeviceUser,
        private val urlSharedPref: ReviewUrlSharedPref,
        private val apiValidator: EcommerceAbnormalApiValidationInterceptor) : ReviewerProfileDataSource {

    override fun loadReviewerProfile(memberId: String?, reviewId: Long?, vendorItemId: Long?, source: String?, rankingId: Long?, rankingScore: Long?): Single<ReviewerProfileVO> {
        // With the flag on, one fixed path serves the single source value compared here and
        // another serves every other source, null included; with the flag off, the stored profile
        // URL is used.
        val url = if (CommonABTest.isReviewMemberSrlMigrationEnabled())
                        if("mycoupang" == source)
                            "/modular/v1/endpoints/12989/v3/reviewer"
                        else
                            "/modular/v1/endpoints/12966/v3/reviewer"
                    else urlSharedPref.loadReviewerProfileUrl
        // Typed as Network so parameters can be added conditionally below; the param calls' return
        // values are discarded, so this relies on param changing this same builder before observe
        // is called.
        val call: Network = network.get(url, JsonReviewerProfileVO::class.java)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(apiValidator)
        // Flag on and source not the compared value: a non-null reviewId selects type REVIEW,
        // otherwise a non-null rankingId selects RANKING, and with both null no parameter is
        // added. vendorItemId and rankingScore are converted with toString, so a null becomes the
        // text "null". With the flag off only memberId is sent.
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            if("mycoupang" != source) {
                if (reviewId != null) {
                    call.param("type", "REVIEW")
                    call.param("reviewId", reviewId.toString())
                    call.param("vendorItemId", vendorItemId.toString())
                } else if (rankingId != null) {
                    call.param("type", "RANKING")
                    call.param("rankingId", rankingId.toString())
                    call.param("rankingScore", rankingScore.toString())
                }
            }
        } else  call.param("memberId", memberId)


        return call
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewerProfileVO::class))
    }

    /**
     * With the flag on a fixed reset path replaces the stored delete URL; the token is the only
     * parameter.
     */
    override fun resetReviewerProfile(token: String): Single<ReviewerProfileVO> {
        val url = if (CommonABTest.isReviewMemberSrlMigrationEnabled())
                        "/modular/v1/endpoints/12967/v3/reviewer/display-image/reset"
                    else urlSharedPref.deleteReviewerProfileUrl
        val call = network.get(url, JsonReviewerProfileVO::class.java)
        return call.interceptor(deviceUser.invalidTokenHandler)
                .interceptor(apiValidator)
                .param("token", token)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewerProfileVO::class))
    }

    /**
     * Always uses the stored save URL, whatever the flag. displayImagePrivate is sent as "true" or
     * "false", and uploadedFilePath may be null.
     */
    override fun saveReviewerProfile(token: String, uploadedFilePath: String?, displayImagePrivate: Boolean): Single<ReviewerProfileVO> {
        val callUrl = urlSharedPref.saveReviewerProfileUrl
        val call = network.get(callUrl, JsonReviewerProfileVO::class.java)

        return call.interceptor(deviceUser.invalidTokenHandler)
                .interceptor(apiValidator)
                .param("token", token)
                .param("uploadedFilePath", uploadedFilePath)
                .param("displayImagePrivate", displayImagePrivate.toString())
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewerProfileVO::class))
    }
}
