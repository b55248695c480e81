/*
 * Asks the base use case for marketing share data by POST and turns the returned
 * AffiliateMarketingVO into a Result that tells the UI which dialog to show. Any error becomes
 * RequestFailed, so the Single never errors.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.domain.mlp.interfaces.module.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpBaseUseCase
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import io.reactivex.rxjava3.core.Single

class RequestMarketingShareUseCaseImpl(private val mlpUseCase: MlpBaseUseCase<*>): RequestMarketingShareUseCase {

    override fun invoke(params: RequestMarketingShareUseCase.Param): Single<*> {
        // If requestParams is not a Map, the safe cast yields null and the POST is sent without
        // parameters.
        @Suppress("UNCHECKED_CAST")
        return mlpUseCase.invoke(MlpBaseUseCase.Param(params.url, doPost = true, postParams = params.requestParams as? Map<String, String>)).map {
            // A payload of another type throws ClassCastException here, which onErrorReturn below
            // turns into RequestFailed.
            val marketingVO = it.data as AffiliateMarketingVO
            marketingVO.popupUrl?.takeIf { url -> url.isNotEmpty() }?.let {
                // The UNACCEPTED status is checked before the blacklist flag, so an unaccepted,
                // blacklisted user still gets UnAccepted with the popup URL.
                return@map if("UNACCEPTED" == marketingVO.agreementDetailStatus) {
                    RequestMarketingShareUseCase.Result.UnAccepted(marketingVO, it)
                } else if(marketingVO.isBlacklist == true) {
                    RequestMarketingShareUseCase.Result.ShowDialog(marketingVO, marketingVO.getLandingUrl(), marketingVO.blacklistNoticeInfo)
                } else {
                    RequestMarketingShareUseCase.Result.ShowDialogWithOption(marketingVO, marketingVO.getLandingUrl(), marketingVO.landingUrlForUnaccepted, marketingVO.options, true)
                }
            }
            // This runs only when popupUrl is null or empty. If getLandingUrl() is also null or
            // empty, the dialog uses landingUrlForUnaccepted instead.
            RequestMarketingShareUseCase.Result.ShowDialog(null, marketingVO.getLandingUrl()?.takeIf { s -> s.isNotEmpty() } ?: marketingVO.landingUrlForUnaccepted, null)
        }.onErrorReturn {
            // Every failure, from the network or from the cast, is turned into the same
            // RequestFailed result.
            it.toRequestFailed()
        }
    }

    private fun Throwable.toRequestFailed(): RequestMarketingShareUseCase.Result {
        return RequestMarketingShareUseCase.Result.RequestFailed
    }
}
