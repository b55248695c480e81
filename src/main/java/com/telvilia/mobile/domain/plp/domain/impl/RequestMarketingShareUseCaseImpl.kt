/*
 * Requests an affiliate marketing share link and maps the response to the dialog the screen should
 * show. Missing share info or an empty help URL returns early without a request. Otherwise click
 * tracking fires at once, the request parameters are normalised, and any request or mapping error
 * becomes RequestFailed.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.data.repository.AffiliateMarketingRepository
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase

import io.reactivex.rxjava3.core.Single

class RequestMarketingShareUseCaseImpl(
    private val logger: ProductListLogger,
    private val repository: AffiliateMarketingRepository
) : RequestMarketingShareUseCase {

    override fun invoke(params: Param): Single<Result> {
        val shareInfoVO = params.shareInfo ?: return Single.just(Result.Nothing)

        if (shareInfoVO.helpUrl.isEmpty()) {
            return Single.just(Result.UrlIsEmpty)
        }

        // Tracked at invoke time, before subscription, so the click is logged even if the request
        // fails or is never subscribed.
        logger.doClickTracking(shareInfoVO.logging)
        // Null values become empty strings and a null map becomes empty; title is then added or
        // overwritten. For example, {a=null, b=x} with no title gives {a=, b=x, title=}.
        val requestParams = shareInfoVO.requestParams?.map { (key, value) ->
            key to (value ?: "")
        }?.toMap()?.toMutableMap() ?: mutableMapOf()
        requestParams["title"] = params.title ?: ""

        return repository.requestMarketingLink(shareInfoVO.helpUrl, requestParams, params.interceptors)
            .map { vo ->
                val popupUrl = vo.popupUrl
                // Without a popup URL, the dialog falls back to landingUrlForUnaccepted when
                // landingUrl is null or empty.
                if (popupUrl.isNullOrEmpty()) {
                    Result.ShowDialog(
                        null,
                        vo.landingUrl?.takeIf { it.isNotEmpty() } ?: vo.landingUrlForUnaccepted,
                        null
                    )
                } else {
                    when (vo.agreementDetailStatus) {
                        "UNACCEPTED" -> {
                            Result.UnAccepted(
                                marketingInfo = vo,
                                popupUrl = popupUrl
                            )
                        }
                        else -> {
                            // A null isBlacklist is treated like false and leads to the options
                            // dialog.
                            if (vo.isBlacklist == true) {
                                Result.ShowDialog(vo, vo.landingUrl, vo.blacklistNoticeInfo)
                            } else {
                                Result.ShowDialogWithOption(
                                    marketingInfo = vo,
                                    shareUrl = vo.landingUrl,
                                    landingUrlForUnaccepted = vo.landingUrlForUnaccepted,
                                    options = vo.options,
                                    showIsRequired = true
                                )
                            }
                        }
                    }
                }
            }.onErrorReturn {
                Result.RequestFailed
            }
    }
}
