/*
 * Declares the contract for downloading offline bundles: a Completable use case whose request
 * carries the bundle states to fetch and the trigger that started the download.
 */
package com.telvilia.mobile.domain.webview.common.cache

import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface WebViewOfflineBundleDownloadUseCase : CompletableUseCase<WebViewOfflineBundleDownloadUseCase.Request> {
    data class Request(
        val offlineBundleConfigStateList: List<OfflineBundleConfigState>,
        val type: WebViewCacheManager.TriggerType
    ) : UseCaseContract.Request
}
