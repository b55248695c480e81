/*
 * Loads one page of the reviews a reviewer has written. A CommonABTest flag chooses between two
 * request shapes. When the flag is on, one of two fixed endpoint paths is picked from
 * intentData.from, and the parameters describe a review, vendor item or ranking. When the flag is
 * off, the URL stored in ReviewUrlSharedPref is used and memberId is sent. The page number is
 * appended last in both shapes. The request gets the caller's interceptors, the token handler and
 * the API validator, and maps to ReviewerReviewListVO.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref
import com.telvilia.mobile.domain.review.dto.JsonReviewerReviewListVO
import com.telvilia.mobile.domain.review.dto.ReviewerReviewListVO
import com.telvilia.mobile.domain.review.presentation.model.WrittenReviewIntentData

import io.reactivex.rxjava3.core.Single

import java.util.AbstractMap
import java.util.ArrayList

private const val PARAM_MEMBER_ID = "memberId"
private const val PARAM_PAGE = "page"
private const val PARAM_TYPE = "type"
private const val PARAM_REVIEW_ID = "reviewId"
private const val PARAM_VENDOR_ITEM_ID = "vendorItemId"
private const val PARAM_RANKING_ID = "rankingId"
private const val PARAM_RANKING_SCORE = "rankingScore"
/**
 * Value of intentData.from that selects the first path. With this value, no review, ranking or
 * vendor parameters are sent.
 */
private const val FROM_MY_COUPANG = "mycoupang"
private const val MYCOUPANG_MEMBER_SRL_REVIEW_WRITTEN_LIST_API_PATH = "/modular/v1/endpoints/12990/v3/reviewer/reviews"
private const val MEMBER_SRL_REVIEW_WRITTEN_LIST_API_PATH = "/modular/v1/endpoints/12968/v3/reviewer/reviews"

class WrittenReviewDataSourceImpl(
    private val intentData: WrittenReviewIntentData,
    private val network: CoupangNetwork,
    private val reviewUrlSharedPref: ReviewUrlSharedPref,
    private val deviceUser: DeviceUser,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : WrittenReviewDataSource {

    override fun loadWrittenReviewList(
        page: Int,
        interceptorList: List<*>
    ): Single<ReviewerReviewListVO> {
        // The flag is read here and again when building params. Both reads are expected to agree,
        // so a URL shape and its parameter shape stay matched.
        val url =
                if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                    // orEmpty makes a null from compare as an empty string, so null falls to
                    // MEMBER_SRL_REVIEW_WRITTEN_LIST_API_PATH.
                    if (FROM_MY_COUPANG == intentData.from.orEmpty()) {
                        MYCOUPANG_MEMBER_SRL_REVIEW_WRITTEN_LIST_API_PATH
                    } else {
                        MEMBER_SRL_REVIEW_WRITTEN_LIST_API_PATH
                    }
                } else {
                    // With the flag off, the URL comes from shared preferences rather than a
                    // constant path.
                    reviewUrlSharedPref.getWrittenReviewUrl()
                }

        val params = ArrayList<AbstractMap.SimpleEntry<String, String?>>()
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            // Coming from FROM_MY_COUPANG, this block is skipped, and page becomes the only
            // parameter.
            if (FROM_MY_COUPANG != intentData.from.orEmpty()) {
                // A present reviewId marks the request as type REVIEW and sends that id.
                if (intentData.reviewId != null) {
                    params.add(AbstractMap.SimpleEntry(PARAM_TYPE, "REVIEW"))
                    params.add(AbstractMap.SimpleEntry(PARAM_REVIEW_ID, intentData.reviewId.toString()))
                }
                // vendorItemId is independent of the type choice and goes with either REVIEW or
                // RANKING.
                if (intentData.vendorItemId != null) {
                    params.add(AbstractMap.SimpleEntry(PARAM_VENDOR_ITEM_ID, intentData.vendorItemId.toString()))
                }
                // Ranking is used only without a reviewId, so type is never sent twice. For
                // example, reviewId 5 with rankingId 9 yields type=REVIEW and reviewId=5, and
                // rankingId is left out.
                if (intentData.reviewId == null && intentData.rankingId != null) {
                    params.add(AbstractMap.SimpleEntry(PARAM_TYPE, "RANKING"))
                    params.add(AbstractMap.SimpleEntry(PARAM_RANKING_ID, intentData.rankingId.toString()))
                }
                // rankingScore is sent whenever present, even when the type is REVIEW.
                if (intentData.rankingScore != null) {
                    params.add(AbstractMap.SimpleEntry(PARAM_RANKING_SCORE, intentData.rankingScore.toString()))
                }
            }
        } else {
            // The legacy shape sends memberId. The entry value type is nullable, so a null
            // memberId still goes into the list.
            params.add(AbstractMap.SimpleEntry(PARAM_MEMBER_ID, intentData.memberId))
        }
        // Every shape ends with the page as a decimal string; for example, page 2 is sent as "2".
        params.add(AbstractMap.SimpleEntry(PARAM_PAGE, page.toString()))

        // Interceptors are attached in this order: the caller's list, then the invalid-token
        // handler, then apiValidator.
        return network.get(url, JsonReviewerReviewListVO::class.java)
            .interceptors(interceptorList)
            .interceptor(deviceUser.invalidTokenHandler)
            .interceptor(apiValidator)
            .paramEntries(params)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(ReviewerReviewListVO::class))
    }
}
