/*
 * Fronts the WebView cache. Request interception and cached-HTML loading go straight to their use
 * cases. A bundle-info sync result goes through the success consumer, which logs the API timing,
 * passes the bundles needing an update to the download use case, and then gives the state list to
 * an optional callback. On a sync error, the callback gets null first and the error is logged
 * afterwards.
 */
package com.telvilia.mobile.domain.webview.common.cache

import android.webkit.WebResourceResponse
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Singleton

@Singleton
class WebViewCacheManager(
    private val webCacheSharedPref: WebCacheSharedPref,
    private val requestInterceptUseCase: WebViewRequestInterceptUseCase,
    private val loadCachedHtmlUseCase: LoadCachedHtmlUseCase,
    private val offlineBundleDownloadUseCase: WebViewOfflineBundleDownloadUseCase,
    private val offlineBundleInfoSyncUseCase: WebViewOfflineBundleInfoSyncUseCase,
    private val webMonitoringEventLogging: WebMonitoringEventLogging,
    private val getOnlineUrlUseCase: GetOnlineUrlUseCase,
) {

    /**
     * Tags each sync and download with what started it, and name is the string sent to the
     * monitoring logs.
     */
    sealed class TriggerType(val name: String) {
        object AppLaunch : TriggerType("appLaunch")
        object OpenPLP : TriggerType("openPLP")
        object Other : TriggerType("other")
    }

    /**
     * Keeps the states that needsUpdate accepts, in input order, and still invokes the download
     * use case with an empty list when none qualify.
     */
    private fun downloadEnabledBundles(
        stateList: List<OfflineBundleConfigState>,
        type: TriggerType
    ) {
        val list = mutableListOf<OfflineBundleConfigState>()
        for (state in stateList) {
            if (needsUpdate(state)) {
                list += state
            }
        }
        offlineBundleDownloadUseCase.invoke(WebViewOfflineBundleDownloadUseCase.Request(list, type))
    }

    fun loadCachedHtml(params: LoadCachedHtmlUseCase.Request) = loadCachedHtmlUseCase.invoke(params)

    /**
     * True only when the bundle is enabled, has a remote version whose versionId is not -1, and
     * has either no local copy or a local versionId that differs. For example, remote 7 with local
     * 7 gives false, while remote 7 with local 6 or with no local copy gives true. A lower remote
     * id also counts as an update.
     */
    fun needsUpdate(state: OfflineBundleConfigState): Boolean {
        if (!state.enabled) return false
        val _remote = state.remote ?: return false
        if (_remote.versionId == -1L) return false
        val local = state.local
        return local == null || _remote.versionId != local.versionId
    }

    fun interceptRequest(
        request: WebViewRequestInterceptUseCase.Request
    ): WebResourceResponse? = requestInterceptUseCase(request)

    private class OfflineBundleInfoSyncSuccessConsumer(
        private val manager: WebViewCacheManager,
        private val triggerType: TriggerType,
        private val startTime: Long,
        private val callback: ((List<OfflineBundleConfigState>?) -> Unit)?
    ) : Consumer<WebViewOfflineBundleInfoSyncUseCase.Response> {
        override fun accept(response: WebViewOfflineBundleInfoSyncUseCase.Response) {
            L.log("WebCache", "syncOfflineBundleInfo = $response")
            manager.webMonitoringEventLogging.logOfflineBundleApiSuccess(
                triggerType.name,
                System.currentTimeMillis() - startTime
            )
            manager.downloadEnabledBundles(response.stateList, triggerType)
            callback?.invoke(response.stateList)
        }
    }

    private class OfflineBundleInfoSyncErrorConsumer(
        private val callback: ((List<OfflineBundleConfigState>?) -> Unit)?,
        private val manager: WebViewCacheManager
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The callback is told of the failure before logging runs, so it has already fired
            // even if the logging call throws.
            callback?.invoke(null)
            manager.webMonitoringEventLogging.logWebCacheError(
                WebMonitoringEvent.WebCacheErrorEvent(
                    functionName = "syncOfflineBundleInfo",
                    message = throwable.message
                )
            )
        }
    }
}
