/*
 * Decides whether the home notice popup should be shown and builds its request url. invoke first
 * gates on the lingo popup variant, a configured popup url and the device user login check. It
 * then fetches the popup config and sends its logging. With no exposure strategy it returns the
 * url directly; otherwise checkNoticePopup applies the strategy using the expiration, last
 * exposure time and impression and close counts that NoticePopupRepository keeps per strategy id.
 * Every url returned gets a request code appended, and an empty Maybe means no popup.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.uri.appendQueryParam
import com.telvilia.mobile.common.util.uri.parseQueryParams
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository
import com.telvilia.mobile.domain.home.data.repository.NoticePopupRepository
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider
import com.telvilia.mobile.domain.home.dto.JsonNoticePopupVO
import com.telvilia.mobile.domain.home.util.EpochSecondProvider
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.net.URLEncoder

internal class RequestNoticePopupUseCaseImpl(private val noticePopupRepository: NoticePopupRepository,
                                             private val urlProvider: HomeUrlProvider,
                                             private val deviceUser: DeviceUser,
                                             private val epochSecondProvider: EpochSecondProvider,
                                             private val homeLingoRepository: HomeLingoRepository) : RequestNoticePopupUseCase {

    /**
     * Returns empty when rdata or its url is missing or blank, and falls back to an unconditional
     * Success when there is no strategy or no strategy id.
     */
    private fun checkNoticePopup(vo: JsonNoticePopupVO): Maybe<RequestNoticePopupUseCase.Result> {
        val rdata = vo.rdata
                ?: return Maybe.empty()
        val url = rdata.url ?: return Maybe.empty()
        if (url.isBlank()) {
            return Maybe.empty()
        }
        val exposureStrategy = rdata.exposureStrategy
                ?: return Maybe.just(RequestNoticePopupUseCase.Result.Success(noticePopupRequestUrl = appendRequestCode(url),
                                                                             exposureStrategy = null,
                                                                             delay = rdata.delay))
        // Without an id there is nothing to look up in the repository, so the popup is shown with
        // exposureStrategy reported as null.
        val id = exposureStrategy.id ?: return Maybe.just(RequestNoticePopupUseCase.Result.Success(noticePopupRequestUrl = appendRequestCode(url),
                                                                                                  exposureStrategy = null,
                                                                                                  delay = rdata.delay))

        // When the url carries an inner "url" query parameter, the stored exposure count is
        // appended to that inner url.
        val urlQueryParam = parseQueryParams(url)?.get("url") as String?
        var afterUrl = url
        if (urlQueryParam != null) {
            var tempUrl = urlQueryParam as String
            // tempUrl only changes if getExposureCount emits before subscribe returns; on error it
            // keeps the original inner url, so the replace below leaves url unchanged.
            noticePopupRepository.getExposureCount(id).subscribe({ tempUrl = urlQueryParam.appendQueryParam("exposureCount", it.toString()) }, { })
            // The swap only takes effect where the outer url contains the inner value in exactly
            // the form URLEncoder produces.
            afterUrl = url.replace(URLEncoder.encode(urlQueryParam, "UTF-8"), URLEncoder.encode(tempUrl, "UTF-8"))
        }

        return noticePopupRepository.getExpiration(id).flatMap { expiration ->
            val now = epochSecondProvider.getEpochSecond()
            // Once the stored expiration has passed, a resettable strategy is shown without
            // checking any counts, and a new expiration is stored first.
            if (expiration <= now && exposureStrategy.resettable) {
                // Example: now 150 and ttl 60 give 210; a ttl of 0 or less stores Long.MAX_VALUE.
                val newExpiration = if (exposureStrategy.ttl > 0) now + exposureStrategy.ttl else Long.MAX_VALUE
                noticePopupRepository.setNoticePopupExpiration(id, newExpiration).andThen(Single.just(true))
            } else {
                // With a duration, the checks run in sequence and each later one runs only if the
                // earlier passed: enough time since the last exposure, impressions below
                // maxExposureCount, then closes below maxCloseableCount. Without a duration, both
                // counts are read together and both must be below their maximums.
                exposureStrategy.duration?.let { duration ->
                    noticePopupRepository.getExposureAt(id).map { exposureAt -> now > (exposureAt + duration) } // 2. 마지막 노출시간 + duration 시간 > 현재시간
                            .flatMap { checkDurationCondition -> if (checkDurationCondition) noticePopupRepository.getImpressionCount(id).map { count -> count < exposureStrategy.maxExposureCount } else Single.just(false) }
                            .flatMap { checkMaxExposureCount -> if (checkMaxExposureCount) noticePopupRepository.getCloseCount(id).map { count -> count < exposureStrategy.maxCloseableCount } else Single.just(false) } // 3. 2의 조건하에서:  이전 close 횟수 < 닫기 가능 최대 횟수
                } ?: Single.zip(noticePopupRepository.getImpressionCount(id).map { count -> count >= exposureStrategy.maxExposureCount },
                               noticePopupRepository.getCloseCount(id).map { count -> count >= exposureStrategy.maxCloseableCount },
                               BiFunction { checkMaxExposureCount, checkMaxCloseableCount -> !checkMaxExposureCount && !checkMaxCloseableCount })
            }
        }.flatMapMaybe { activate ->
            if (activate) {
                // The url with the exposure count appended is used only on this path.
                Maybe.just(RequestNoticePopupUseCase.Result.Success(noticePopupRequestUrl = appendRequestCode(afterUrl),
                                                                   exposureStrategy = exposureStrategy,
                                                                   delay = rdata.delay))
            } else {
                Maybe.empty<RequestNoticePopupUseCase.Result>()
            }
        }
    }

    private fun appendRequestCode(url: String):String {
        // Joins with "&" whether or not the url already has a query string.
        return "$url&requestCode=1025"
    }

    override fun invoke(): Maybe<RequestNoticePopupUseCase.Result> {
        val url = urlProvider.noticePopupUrl
        // Any variant other than "A" suppresses the popup before the url or login is checked.
        if (homeLingoRepository.getLingoPopupVariant() != "A") return Maybe.empty()
        return if (url != null && url.isNotEmpty() && deviceUser.isCoupangLogin()) {
            noticePopupRepository.getNoticePopup(url).flatMapMaybe {
                val urlString = it.rData?.url
                val exposureStrategy = it.rdata?.exposureStrategy
                // Logging is sent for every fetched response, including ones later filtered out by
                // the strategy.
                ComponentLogFacade.sendExposureLogs(it.rData?.logging)
                // A strategy present here is handed to checkNoticePopup, which re-reads rdata
                // rather than rData.
                if (exposureStrategy != null) return@flatMapMaybe checkNoticePopup(it)
                if (urlString != null && urlString.isNotEmpty()) {
                    // rData is non-null here because urlString came from it.
                    return@flatMapMaybe Maybe.just(RequestNoticePopupUseCase.Result.Success(noticePopupRequestUrl = appendRequestCode(urlString),
                                                                                 exposureStrategy = null,
                                                                                 delay = it.rData!!.delay))
                } else {
                    return@flatMapMaybe Maybe.empty()
                }
            }
        } else {
            Maybe.empty<RequestNoticePopupUseCase.Result>()
        }
    }
}
