/*
 * Implements LoadCachedHtmlUseCase by deferring the repository's getHtml call inside Single.w and
 * applying S with Schedulers.d(). Results are delivered on the Android main thread, so subscribers
 * may touch UI directly.
 */
package com.telvilia.mobile.domain.webview.common.cache

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class LoadCachedHtmlUseCaseImpl(
    private val repository: WebResourceRepository,
) : LoadCachedHtmlUseCase {

    override fun invoke(params: LoadCachedHtmlUseCase.Request): Single<LoadCachedHtmlUseCase.Response> =
        Single.w { loadHtml(params) }
            .S(Schedulers.d())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Whether the result is Success or Failed is decided entirely by the repository; nothing is
     * mapped here.
     */
    private fun loadHtml(request: LoadCachedHtmlUseCase.Request): LoadCachedHtmlUseCase.Response =
        repository.getHtml(request)
}
