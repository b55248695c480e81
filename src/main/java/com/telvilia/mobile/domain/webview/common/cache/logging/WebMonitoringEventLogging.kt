/*
 * Turns JS bridge, web view, cache, blank page and fallback events, plus offline bundle activity,
 * into log models and sends each one through FluentLogger's event builder. The five error entry
 * points map their event into a WebMonitoringErrorData with a private builder, then pass it to
 * logErrorData, which turns it into a single WebViewAndCacheError model. The bundle API, download,
 * hybrid fallback and cache hit rate methods build their own log models directly. The only state
 * is the injected NetworkInfoProvider, which is read at send time wherever a network type is
 * attached, so the methods can be called in any order.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent.BlankPageEvent
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent.FallBackEvent
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent.JsBridgeErrorEvent
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent.WebCacheErrorEvent
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent.WebViewErrorEvent
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringOfflineBundleInfo
import com.telvilia.mobile.domain.webview.common.cache.logging.event.HybridFallbackToOnlineLog
import com.telvilia.mobile.domain.webview.common.cache.logging.event.OfflineBundleApiLog
import com.telvilia.mobile.domain.webview.common.cache.logging.event.OfflineBundleDownloadAndApplyLog
import com.telvilia.mobile.domain.webview.common.cache.logging.event.OfflineBundleDownloadDurationLog
import com.telvilia.mobile.domain.webview.common.cache.logging.event.WebViewAndCacheError
import com.telvilia.mobile.domain.webview.common.cache.logging.event.WebViewCacheHitRate

/**
 * The provider's activeNetworkType is read on each call, so every log carries the network type
 * current at send time, not the one at construction.
 */
class WebMonitoringEventLogging(private val networkInfoProvider: NetworkInfoProvider) {
    fun logJsBridgeError(jsBridgeErrorEvent: JsBridgeErrorEvent){
        val eventData = buildJsBridgeErrorData(jsBridgeErrorEvent)
        logErrorData(eventData)
    }

    fun logWebViewError(webViewErrorEvent: WebViewErrorEvent){
        val eventData = buildWebViewErrorData(webViewErrorEvent)
        logErrorData(eventData)
    }

    fun logWebCacheError(webCacheErrorEvent: WebCacheErrorEvent){
        val eventData = buildWebCacheErrorData(webCacheErrorEvent)
        logErrorData(eventData)
    }

    fun logBlankPageEvent(blankPageEvent: BlankPageEvent){
        val eventData = buildBlankPageErrorData(blankPageEvent)
        logErrorData(eventData)
    }

    fun logFallBackEvent(fallbackEvent: FallBackEvent){
        val eventData = buildFallBackErrorData(fallbackEvent)
        logErrorData(eventData)
    }

    /**
     * Unlike the other loggers, the domain is supplied by the caller, and no network type is
     * attached. The bundle name comes only from the local config. Either config may be null, and
     * then its name, version and versionId are sent as null.
     */
    fun logHybridFallbackToOnline(domain: String, url: String?, pageName: String?, localBundleConfig: OfflineBundleConfig?, remoteBundleConfig: OfflineBundleConfig?){
        val logModel = HybridFallbackToOnlineLog.Builder(domain, "HybridFallbackToOnlineLog", url)
            .setPageName(pageName)
            .setBundleName(localBundleConfig?.name)
            .setRemoteBundleVersion(remoteBundleConfig?.version)
            .setRemoteBundleVersionId(remoteBundleConfig?.versionId)
            .setLocalBundleVersion(localBundleConfig?.version)
            .setLocalBundleVersionId(localBundleConfig?.versionId)
            .build()
        FluentLogger.createEventBuilder()
            .setLogModel(logModel)
            .send()
    }

    /**
     * A success always reports error code "0" and message "success". The check-version response
     * time is sent as the extra "time", which the failure variant does not send.
     */
    fun logOfflineBundleApiSuccess(triggerEvent: String, checkVersionRespTime: Long){
        val logModel = OfflineBundleApiLog.Builder("WebCache", "OfflineBundleAPILog", "success", triggerEvent)
            .setErrorCode("0")
            .setErrorMessage("success")
            .setNetworkType(networkInfoProvider.activeNetworkType)
            .putExtra("time", checkVersionRespTime)
            .build()
        FluentLogger.createEventBuilder()
            .setLogModel(logModel)
            .send()
    }

    /**
     * Code and message are passed through unchanged and may be null. This shares the event name
     * "OfflineBundleAPILog" with the success call and differs only in the "failure" result
     * argument.
     */
    fun logOfflineBundleApiFailure(triggerEvent: String, errorCode: String?, errorMessage: String?){
        val logModel = OfflineBundleApiLog.Builder("WebCache", "OfflineBundleAPILog", "failure", triggerEvent)
            .setErrorCode(errorCode)
            .setErrorMessage(errorMessage)
            .setNetworkType(networkInfoProvider.activeNetworkType)
            .build()
        FluentLogger.createEventBuilder()
            .setLogModel(logModel)
            .send()
    }

    /**
     * Duration and trigger are always sent, but name, url, version, versionId and size all come
     * from the config and become null together when it is null. The event name "OfflineBundleLog"
     * is also used by logOfflineBundleDownloadAndApply.
     */
    fun logOfflineBundleDownloadDuration(downloadDuration: Double,  offlineBundleConfig: OfflineBundleConfig?, triggerEvent: String?){
        val logModel = OfflineBundleDownloadDurationLog.Builder(
            "WebCache",
            "OfflineBundleLog",
            offlineBundleConfig?.name,
            offlineBundleConfig?.url,
            downloadDuration,
            triggerEvent,
            offlineBundleConfig?.version,
            offlineBundleConfig?.versionId
        )
            .setSize(offlineBundleConfig?.size)
            .setNetworkType(networkInfoProvider.activeNetworkType)
            .build()
        FluentLogger.createEventBuilder()
            .setLogModel(logModel)
            .send()
    }

    /**
     * The error code and error message default to null, so success reports can leave them out.
     */
    fun logOfflineBundleDownloadAndApply(actionResult: String, offlineBundleConfig: OfflineBundleConfig?, triggerEvent: String?, errorCode: String? = null, errorMessage: String? = null){
        val logModel = OfflineBundleDownloadAndApplyLog.Builder("WebCache",
            "OfflineBundleLog",
            offlineBundleConfig?.name,
            offlineBundleConfig?.url,
            actionResult,
            triggerEvent,
            offlineBundleConfig?.version,
            offlineBundleConfig?.versionId)
            .setSize(offlineBundleConfig?.size)
            .setErrorCode(errorCode)
            .setErrorMessage(errorMessage)
            .setNetworkType(networkInfoProvider.activeNetworkType)
            .build()
        FluentLogger.createEventBuilder()
            .setLogModel(logModel)
            .send()
    }

    /**
     * Both rates are computed in Double only when both operands are non-null, otherwise they are
     * sent as null. For example, tryCacheCount 4, hitCacheCount 3 and hitIncrementalCacheCount 1
     * give 0.75 and 0.25.
     */
    fun logWebViewCacheHitRate(tryCacheCount: Long?, hitCacheCount: Long?, hitIncrementalCacheCount: Long?, pageUrl: String?, pageName: String?, localBundleConfig: OfflineBundleConfig?, localCachedHtmlUsed: Boolean?){
        // Offline bundle disabled is reported as true when the config is null or its enabled flag
        // is null, and false only when enabled is true.
        val logData = WebViewCacheHitRate.Builder(
            "WebCache",
            "WebViewHitCacheLog",
            tryCacheCount,
            hitCacheCount,
            hitIncrementalCacheCount,
            if(hitCacheCount != null && tryCacheCount != null)(hitCacheCount.toDouble() / tryCacheCount.toDouble()) else(null),
            if(hitIncrementalCacheCount != null && tryCacheCount != null)(hitIncrementalCacheCount.toDouble() / tryCacheCount.toDouble()) else(null)
        )
            .setPageName(pageName)
            .setPageUrl(pageUrl)
            .setLocalCachedHtmlUsed(localCachedHtmlUsed)
            .setOfflineBundleDisabled(localBundleConfig?.enabled?.not() ?: true)
            .setBundleName(localBundleConfig?.name)
            .setLocalBundleVersion(localBundleConfig?.version)
            .setLocalBundleVersionId(localBundleConfig?.versionId)
            .build()
        FluentLogger.createEventBuilder()
            .setLogModel(logData)
            .send()
    }

    /**
     * This is the shared intermediate shape: each private builder fills the fields its event
     * provides, and logErrorData copies them onto the WebViewAndCacheError builder. Values in
     * extra may be null.
     */
    data class WebMonitoringErrorData(
        val errorCode: String? = null,
        val message: String? = null,
        val pageName: String? = null,
        val exceptionName: String? = null,
        val exceptionTrack: String? = null,
        val url: String? = null,
        val sourceUrl: String? = null,
        val extra: Map<String, String?>? = null,
        val offlineBundleInfo: WebMonitoringOfflineBundleInfo? = null
    )

    /**
     * This is public, so a caller can pass its own WebMonitoringErrorData. None of the private
     * builders sets offlineBundleInfo, so the bundle fields are set only when such a caller
     * provides them. The event name is always "WebCacheError", and events are told apart by
     * exceptionName.
     */
    fun logErrorData(errorData: WebMonitoringErrorData){
        val webviewError = WebViewAndCacheError.Builder("WebCache", "WebCacheError")
            .setPageName(errorData.pageName)
            .setExceptionName(errorData.exceptionName)
            .setErrorCode(errorData.errorCode)
            .setErrorMessage(errorData.message)
            .setNetworkType(networkInfoProvider.activeNetworkType)
            .setSourceUrl(errorData.sourceUrl)
            .apply { errorData.offlineBundleInfo?.let {
                // Inside apply these calls target the builder itself, and apply returns that
                // builder whether or not the let block runs, so a null offlineBundleInfo simply
                // skips the bundle fields.
                setBundleName(it.bundleName)
                    .setLocalBundleVersion(it.localBundleVersion)
                    .setLocalBundleVersionId(it.localBundleVersionId)
                    .setLocalCachedHtmlUsed(it.isLocalCachedHtmlUsed)
                    .setOfflineBundleDisabled(it.isOfflineBundleDisabled)
            } }
            .apply { errorData.extra?.let { extraMap ->  for (it in extraMap){
                // A null value is sent as an empty string, so the key is still present, e.g. a
                // null errorType arrives as errorType="".
                putExtra(it.key, it.value ?: "")
            }} }
            .build()
        /**
         * One event is sent per call, and nothing is batched here.
         */
        FluentLogger.createEventBuilder()
            .setLogModel(
                webviewError
            ).send()
    }

    /**
     * The bridge name is reported in the errorCode slot, and eventType fills both exceptionName
     * and exceptionTrack, as in every builder below.
     */
    private fun buildJsBridgeErrorData(jsBridgeErrorEvent: JsBridgeErrorEvent): WebMonitoringErrorData{
        return WebMonitoringErrorData(
            pageName = jsBridgeErrorEvent.pageName,
            exceptionName = jsBridgeErrorEvent.eventType,
            exceptionTrack = jsBridgeErrorEvent.eventType,
            message = jsBridgeErrorEvent.message,
            errorCode = jsBridgeErrorEvent.jsBridgeName
        )
    }

    /**
     * This is the only builder that fills sourceUrl. errorType travels in extra under "errorType",
     * so logErrorData sends it as an extra, not as a dedicated field.
     */
    private fun buildWebViewErrorData(webViewErrorEvent: WebViewErrorEvent): WebMonitoringErrorData{
        return WebMonitoringErrorData(
            pageName = webViewErrorEvent.pageName,
            exceptionName = webViewErrorEvent.eventType,
            exceptionTrack = webViewErrorEvent.eventType,
            errorCode = webViewErrorEvent.errorCode,
            message = webViewErrorEvent.message,
            url = webViewErrorEvent.url,
            sourceUrl = webViewErrorEvent.sourceUrl,
            extra = mapOf("errorType" to webViewErrorEvent.errorType)
        )
    }

    /**
     * Only the page, event type, code and message are carried, with no extras.
     */
    private fun buildWebCacheErrorData(webCacheErrorEvent: WebCacheErrorEvent): WebMonitoringErrorData{
        return WebMonitoringErrorData(
            pageName = webCacheErrorEvent.pageName,
            exceptionName = webCacheErrorEvent.eventType,
            exceptionTrack = webCacheErrorEvent.eventType,
            errorCode = webCacheErrorEvent.errorCode,
            message = webCacheErrorEvent.message
        )
    }

    /**
     * The string template turns the ratio into text, so this value is never null and never reaches
     * the empty-string fallback in logErrorData.
     */
    private fun buildBlankPageErrorData(blankPageEvent: BlankPageEvent): WebMonitoringErrorData{
        return WebMonitoringErrorData(
            pageName = blankPageEvent.pageName,
            exceptionName = blankPageEvent.eventType,
            exceptionTrack = blankPageEvent.eventType,
            url = blankPageEvent.url,
            extra = mapOf("blankColorRatio" to "${blankPageEvent.blankColorRatio}")
        )
    }

    /**
     * This has the same shape as the web view error, errorType extra included, but without url or
     * sourceUrl.
     */
    private fun buildFallBackErrorData(fallbackEvent: FallBackEvent): WebMonitoringErrorData{
        return WebMonitoringErrorData(
            pageName = fallbackEvent.pageName,
            exceptionName = fallbackEvent.eventType,
            exceptionTrack = fallbackEvent.eventType,
            errorCode = fallbackEvent.errorCode,
            message = fallbackEvent.message,
            extra = mapOf("errorType" to fallbackEvent.errorType)
        )
    }

}
