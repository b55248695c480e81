/*
 * Hands the request to the repository's downloadOfflineBundle as soon as invoke is called, then
 * returns an already-completed Completable.
 */
package com.telvilia.mobile.domain.webview.common.cache

import io.reactivex.rxjava3.core.Completable

class WebViewOfflineBundleDownloadUseCaseImpl(
    private val repository: WebResourceRepository,
) : WebViewOfflineBundleDownloadUseCase {
    override fun invoke(params: WebViewOfflineBundleDownloadUseCase.Request): Completable {
        repository.downloadOfflineBundle(params)
        return Completable.complete()
    }
}
