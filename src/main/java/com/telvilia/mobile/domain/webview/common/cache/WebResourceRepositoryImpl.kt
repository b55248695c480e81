/*
 * Forwards every web cache call to the offline bundle data source and adds one fallback. When no
 * offline bundle resource answers an intercepted request and its URL is an image, the native image
 * cache data source is asked instead. All other methods pass their arguments through unchanged.
 */
package com.telvilia.mobile.domain.webview.common.cache

import android.webkit.WebResourceResponse
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundlesVO
import com.telvilia.mobile.domain.webview.common.utils.isImage
import io.reactivex.rxjava3.core.Single

internal class WebResourceRepositoryImpl(
    private val offlineBundleDataSource: WebOfflineBundleDataSource,
    private val nativeImageCacheDataSource: WebResourceDataSource,
) : WebResourceRepository {
    override fun requestOfflineBundlesInfo(params: WebViewOfflineBundleInfoSyncUseCase.Request): Single<OfflineBundlesVO> =
        offlineBundleDataSource.requestOfflineBundles(params = params)

    override fun updateOfflineBundleState(
        bundleName: String,
        config: OfflineBundleConfig?
    ): OfflineBundleConfigState =
        offlineBundleDataSource.updateOfflineBundleState(
            bundleName = bundleName,
            config = config
        )

    override fun getOfflineBundleInfoState(bundleName: String): OfflineBundleConfigState =
        offlineBundleDataSource.getOfflineBundleInfoState(bundleName = bundleName)

    /**
     * The offline bundle always gets the first try. A null from it with a non-image URL returns
     * null, so only image URLs ever reach the native cache.
     */
    override fun getWebResourceResponse(request: WebViewRequestInterceptUseCase.Request): WebResourceResponse? =
        offlineBundleDataSource.getWebResourceResponse(request)
            ?: request.webResourceRequest
                .url
                .takeIf { it.isImage() }
                ?.let { getNativeImageResponse(request) }

    override fun getHtml(params: LoadCachedHtmlUseCase.Request): LoadCachedHtmlUseCase.Response =
        offlineBundleDataSource.getHtml(params)

    override fun downloadOfflineBundle(params: WebViewOfflineBundleDownloadUseCase.Request) =
        offlineBundleDataSource.downloadOfflineBundle(params)

    private fun getNativeImageResponse(request: WebViewRequestInterceptUseCase.Request): WebResourceResponse? =
        nativeImageCacheDataSource.getWebResourceResponse(request)
}
