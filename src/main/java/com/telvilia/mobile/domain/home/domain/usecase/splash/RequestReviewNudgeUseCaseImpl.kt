/*
 * Requests a combined review nudge covering three kinds, first, small and incentive, and keeps a
 * separate expiring product-id cache for each. invoke builds a URL carrying each kind's enabled
 * flag and its unexpired cached ids, then maps the response. A non-empty entity list stores the
 * shown item in the cache chosen by displayType and returns Show or ShowPopupNudge. An empty one
 * stamps the first and small request times and returns Not. Request times are recorded only inside
 * the response mapping, and which ones are stamped depends on the outcome.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewNudgeItemCache

import io.reactivex.rxjava3.core.Single

import java.util.Calendar
import java.util.LinkedHashSet

class RequestReviewNudgeUseCaseImpl(
    private val repository: SplashNudgeRepository,
    private val urlProvider: HomeUrlProvider
) : RequestReviewNudgeUseCase {
    /**
     * Keys compared with nudgingMeta.displayType to choose which cache and request time
     * storeReviewNudgeItemsFromDeal updates.
     */
    enum class DisplayType(val key: String) {
        FIRST_REVIEW_NUDGE("firstReviewNudge"),
        SMALL_REVIEW_NUDGE("smallReviewNudge"),
        INCENTIVE_REVIEW_NUDGE("incentiveReviewNudge")
    }

    override fun invoke(): Single<SplashNudgeResponse> {
        val url = buildNudgeUrl() ?: return Single.just(SplashNudgeResponse.Not())
        return repository.getSplashNudge(url).map {
            if (!it.entityList.isNullOrEmpty()) {
                storeReviewNudgeItemsFromDeal(it)
                // Center Popup Nudge 팝업 스타일 체크
                val popupStyle = it.nudgingMeta?.popupStyle
                if (popupStyle == CENTER_POPUP_FULL_WIDTH) {
                    SplashNudgeResponse.ShowPopupNudge(deal = it, popupStyle = popupStyle)
                } else {
                    SplashNudgeResponse.Show(it)
                }
            } else {
                // An empty response stamps only the first and small request times; the incentive
                // request time stays as it was.
                updateRequestTimes()
                SplashNudgeResponse.Not(it)
            }
        }
    }

    /**
     * Review Nudge API URL 생성
     *
     * @return URL 문자열
     */
    private fun buildNudgeUrl(): String? {
        val baseUrl = urlProvider.firstReviewNudgingUrl
        val firstVisible = repository.isEnableRequestFirstReviewNudge
        val smallVisible = repository.isEnableRequestSmallReviewNudge
        val incentiveVisible = repository.isEnableRequestIncentiveReviewNudge

        // Returns null only when the base URL is missing or all three kinds are disabled; one
        // enabled kind is enough to request.
        if (baseUrl.isNullOrEmpty() || (!firstVisible && !smallVisible && !incentiveVisible)) {
            return null
        }

        // mutableMapOf keeps insertion order, so the query parameters appear in the order they are
        // set below.
        val params = mutableMapOf<String, String>()
        params["firstReviewVisible"] = firstVisible.toString()
        params["smallReviewVisible"] = smallVisible.toString()
        params["incentiveReviewVisible"] = incentiveVisible.toString()

        // Each visited list is sent even when empty, as visitedFirstReviewProductIds= with nothing
        // after the equals sign.
        params["visitedFirstReviewProductIds"] = buildVisitedIds(repository.firstReviewNudgeItemCache)
        params["visitedSmallReviewProductIds"] = buildVisitedIds(repository.smallReviewNudgeItemCache)
        params["visitedIncentiveReviewProductIds"] = buildVisitedIds(repository.incentiveReviewNudgeItemCache)

        return appendQueryParams(baseUrl, params)
    }

    /**
     * 쿼리 파라미터 추가
     * - 기존 "?"가 없으면: 첫 파라미터 앞에 "?", 이후 파라미터 앞에 "&"
     * - 기존 "?"가 있으면: 모든 파라미터 앞에 "&"
     */
    private fun appendQueryParams(baseUrl: String, params: Map<String, String>): String {
        if (params.isEmpty()) return baseUrl

        val urlBuilder = StringBuilder(baseUrl)
        // baseUrl에 "?"가 없으면 true, 있으면 false
        var isFirstParam = !baseUrl.contains("?")

        params.forEach { (key, value) ->
            if (isFirstParam) {
                urlBuilder.append('?')
                isFirstParam = false
            } else {
                urlBuilder.append('&')
            }
            // Keys and values are appended as they are, without URL encoding, so ids keep their
            // raw commas.
            urlBuilder.append(key).append("=").append(value)
        }

        return urlBuilder.toString()
    }

    private fun buildVisitedIds(cache: List<ReviewNudgeItemCache>?): String {
        // A null cache gives an empty string, the same as a cache whose entries have all expired.
        if (cache == null) return ""
        val nowCalendar = Calendar.getInstance()
        // Drops entries whose expiry is strictly before now and joins the remaining ids with
        // commas; for example, P1 and P2 give P1,P2.
        return cache.filterNot { isCacheExpired(it, nowCalendar) }.joinToString(",") { it.id }
    }

    private fun isCacheExpired(cache: ReviewNudgeItemCache, nowCalendar: Calendar): Boolean {
        val expireCalendar = Calendar.getInstance().apply {
            timeInMillis = cache.expiredTimeInMillis
        }
        return nowCalendar.after(expireCalendar)
    }

    /**
     * 노출된 리뷰 넛지 항목을 displayType별 캐시에 저장함.
     */
    private fun storeReviewNudgeItemsFromDeal(deal: DealListVO) {
        val nudgingMeta = deal.nudgingMeta ?: return
        val validCacheList = LinkedHashSet<ReviewNudgeItemCache>()

        // The displayType picks which existing cache to prune; all three kinds share the pruning
        // and expiry steps below.
        val targetCache = when (nudgingMeta.displayType) {
            DisplayType.FIRST_REVIEW_NUDGE.key -> repository.firstReviewNudgeItemCache
            DisplayType.SMALL_REVIEW_NUDGE.key -> repository.smallReviewNudgeItemCache
            DisplayType.INCENTIVE_REVIEW_NUDGE.key -> repository.incentiveReviewNudgeItemCache
            else -> {
                // An unknown or null displayType stores nothing and only stamps the first and
                // small request times, as the empty-response path does.
                updateRequestTimes()
                return
            }
        }

        val nowTimeInMillis = Calendar.getInstance().timeInMillis
        targetCache?.forEach {
            if (nowTimeInMillis < it.expiredTimeInMillis) {
                validCacheList.add(it)
            }
        }

        // Zero defaults to 7; the new entry expires that many calendar days from now.
        val exposeDuration = if (nudgingMeta.exposeDuration == 0) 7 else nudgingMeta.exposeDuration
        val expiredDate = Calendar.getInstance().apply { add(Calendar.DATE, exposeDuration) }

        nudgingMeta.id?.let { validCacheList.add(ReviewNudgeItemCache(it, expiredDate.timeInMillis)) }

        // Only the shown kind's cache is replaced and only its request time is stamped; the other
        // two caches are left untouched.
        when (nudgingMeta.displayType) {
            DisplayType.FIRST_REVIEW_NUDGE.key -> {
                repository.setFirstReviewItems(validCacheList.toList())
                repository.setFirstReviewRequestTime()
            }
            DisplayType.SMALL_REVIEW_NUDGE.key -> {
                repository.setSmallReviewItems(validCacheList.toList())
                repository.setSmallReviewRequestTime()
            }
            DisplayType.INCENTIVE_REVIEW_NUDGE.key -> {
                repository.setIncentiveReviewItems(validCacheList.toList())
                repository.setIncentiveReviewRequestTime()
            }
        }
    }

    /**
     * 유저의 요청 시간을 저장함(First, Small).
     */
    private fun updateRequestTimes() {
        // Used for an empty response and for an unknown displayType; the incentive request time is
        // never stamped here.
        repository.setFirstReviewRequestTime()
        repository.setSmallReviewRequestTime()
    }

    companion object {
        const val CENTER_POPUP_FULL_WIDTH = "CENTER_POPUP_FULL_WIDTH"
    }
}
