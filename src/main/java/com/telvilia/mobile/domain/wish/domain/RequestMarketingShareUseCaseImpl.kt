/*
 * Turns a share request into a Result. An empty URL short-circuits without calling the repository.
 * Otherwise vendor item ids are merged into a copy of the parameters, the repository is asked for
 * a marketing link, and the response is classified by popup URL, agreement status and blacklist
 * flag. Any error, from the request or the mapping, ends as RequestFailed.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.mobile.domain.wish.data.repository.MarketingShareRepository

import io.reactivex.rxjava3.core.Single

class RequestMarketingShareUseCaseImpl(private val repository: MarketingShareRepository): RequestMarketingShareUseCase {

    override fun invoke(params: RequestMarketingShareUseCase.Param)
            : Single<RequestMarketingShareUseCase.Result> {

        // Only null or "" is rejected; a whitespace-only URL still goes to the repository.
        if (params.url.isNullOrEmpty()) {
            return Single.just(RequestMarketingShareUseCase.Result.UrlIsEmpty)
        }

        // toMutableMap copies the map, so the caller's map is not modified. If requestParams is
        // null, the result is null and vendor ids are dropped.
        val additionalParam = params.requestParams?.toMutableMap()?.apply { put("vendorItemIds", params.vendorItemIds) }

        return repository.requestMarketingLink(params.url, additionalParam, params.interceptors)
                .map {
                    // Trimming makes a blank popup URL such as " " count as absent, which leads to
                    // the plain OpenShare branch.
                    val popupUrl = it.popupUrl?.trim()
                    when {
                        !popupUrl.isNullOrEmpty() -> {
                            when {
                                // UNACCEPTED is checked before the blacklist, so it wins when both
                                // apply.
                                it.agreementDetailStatus == "UNACCEPTED" ->
                                    RequestMarketingShareUseCase.Result.UnAccepted(it, popupUrl)

                                // The flag is nullable; null counts as not blacklisted.
                                it.isBlacklist == true ->
                                    RequestMarketingShareUseCase.Result.OpenShare(it, it.landingUrl, it.message, it.blacklistNoticeInfo, it.landingType, it.shareSource, it.traceId)

                                else ->
                                    RequestMarketingShareUseCase.Result.OpenShareWithOption(it, it.message, true, it.landingType, it.shareSource, it.traceId)
                            }
                        }

                        else ->
                            RequestMarketingShareUseCase.Result.OpenShare(
                                    it,
                                    it.landingUrl.takeUnless { landing -> landing.isNullOrEmpty() } ?: it.landingUrlForUnaccepted,
                                    it.message,
                                    null,
                                    it.landingType,
                                    it.shareSource,
                                    it.traceId
                            )
                    }
                }
                .onErrorReturn(::mapToRequestFailed)
    }


    /**
     * The throwable is discarded; every failure maps to the same object.
     */
    private fun mapToRequestFailed(it: Throwable) = RequestMarketingShareUseCase.Result.RequestFailed
}
