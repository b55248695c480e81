/*
 * Declares the contract for syncing offline bundle info: a Single use case that takes a url and
 * trigger type and emits the per-bundle config states that result from the sync.
 */
package com.telvilia.mobile.domain.webview.common.cache

import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface WebViewOfflineBundleInfoSyncUseCase :
    SingleUseCase<WebViewOfflineBundleInfoSyncUseCase.Request, WebViewOfflineBundleInfoSyncUseCase.Response> {

    data class Request(
        val url: String,
        val type: WebViewCacheManager.TriggerType
    ) : UseCaseContract.Request

    data class Response(
        val stateList: List<OfflineBundleConfigState>
    ) : UseCaseContract.Response
}
