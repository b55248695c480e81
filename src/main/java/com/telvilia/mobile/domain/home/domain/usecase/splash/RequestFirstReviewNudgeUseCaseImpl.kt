/*
 * Requests the first-review nudge for the splash screen and records which products it has shown.
 * invoke first builds the request URL, which also stamps the first-review request time. It then
 * maps the repository's response to Show, ShowPopupNudge or Not. A non-empty entity list also
 * stores the nudge's product id in an expiring item cache. The unexpired ids in that cache are
 * sent as productIds on the next request until their expiry passes.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewNudgeItemCache

import io.reactivex.rxjava3.core.Single

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashSet

class RequestFirstReviewNudgeUseCaseImpl(
    private val repository: SplashNudgeRepository,
    private val urlProvider: HomeUrlProvider
) : RequestFirstReviewNudgeUseCase {

    override fun invoke(): Single<SplashNudgeResponse> {
        // A null URL, from a missing base URL or a disabled request flag, returns Not without
        // calling getSplashNudge.
        val url = buildFirstReviewNudgeUrl() ?: return Single.just(SplashNudgeResponse.Not())
        return repository.getSplashNudge(url).map {
            if (!it.entityList.isNullOrEmpty()) {
                storeFirstReviewNudgeFromDeal(it)
                // Center Popup Nudge 팝업 스타일 체크
                val popupStyle = it.nudgingMeta?.popupStyle
                // Only this exact style picks the popup variant; any other style, or a null one,
                // falls back to Show.
                if (popupStyle == "CENTER_POPUP_FULL_WIDTH") {
                    SplashNudgeResponse.ShowPopupNudge(deal = it, popupStyle = popupStyle)
                } else {
                    SplashNudgeResponse.Show(it)
                }
            } else SplashNudgeResponse.Not(it)
        }
    }

    /**
     * 첫 리뷰 넛지 API 요청 URL 생성
     * - 만료되지 않은 캐시의 productId만 쿼리 파라미터로 추가
     */
    private fun buildFirstReviewNudgeUrl(): String? {
        val baseUrl = urlProvider.firstReviewNudgingUrl
        if (baseUrl.isNullOrEmpty() || !repository.isEnableRequestFirstReviewNudge) {
            return null
        }
        // The request time is stamped while the URL is built, before any response arrives, so it
        // is set whatever the request later returns.
        repository.setFirstReviewRequestTime()

        val cachedItems = repository.firstReviewNudgeItemCache
        val activeProductIds = ArrayList<String>()
        val nowCalendar = Calendar.getInstance()

        cachedItems?.forEach { cache ->
            if (!isCacheExpired(cache, nowCalendar)) {
                activeProductIds.add(cache.id)
            }
        }

        val urlBuilder = StringBuilder(baseUrl)
        if (activeProductIds.isNotEmpty()) {
            // For example, active ids A and B give baseUrl?productIds=A,B; with none active, the
            // base URL is sent unchanged.
            urlBuilder.append("?productIds=")
            urlBuilder.append(activeProductIds.joinToString(","))
        }

        return urlBuilder.toString()
    }

    private fun isCacheExpired(cache: ReviewNudgeItemCache, nowCalendar: Calendar): Boolean {
        val expireCalendar = Calendar.getInstance().apply {
            timeInMillis = cache.expiredTimeInMillis
        }
        // Strictly after: an entry expiring exactly now still counts as active here, while
        // storeFirstReviewNudgeFromDeal keeps only entries with now < expiry, so it drops that
        // entry.
        return nowCalendar.after(expireCalendar)
    }

    /**
     * 노출된 첫 리뷰 넛지 항목을 만료되지 않은 캐시와 함께 저장함.
     */
    private fun storeFirstReviewNudgeFromDeal(deal: DealListVO) {
        val nudgingMeta = deal.nudgingMeta ?: return
        val validCacheList = LinkedHashSet<ReviewNudgeItemCache>()
        val existingCacheList = repository.firstReviewNudgeItemCache
        val nowTimeInMillis = Calendar.getInstance().timeInMillis

        // Expired entries are pruned each time a nudge is stored, so the cache only grows by
        // unexpired items.
        existingCacheList?.forEach {
            if (nowTimeInMillis < it.expiredTimeInMillis) {
                validCacheList.add(it)
            }
        }

        // A zero exposeDuration defaults to 7; for example, 3 makes the new entry expire three
        // calendar days from now.
        val exposeDuration = if (nudgingMeta.exposeDuration == 0) {
            7
        } else {
            nudgingMeta.exposeDuration
        }

        val expiredDate = Calendar.getInstance().apply {
            add(Calendar.DATE, exposeDuration)
        }

        // A null nudge id adds nothing, but the pruned list is still saved.
        nudgingMeta.id?.let { validCacheList.add(ReviewNudgeItemCache(it, expiredDate.timeInMillis)) }
        repository.setFirstReviewItems(validCacheList.toList())
    }
}
