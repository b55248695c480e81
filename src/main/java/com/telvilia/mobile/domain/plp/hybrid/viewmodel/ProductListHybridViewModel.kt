/*
 * Drives a hybrid product-list screen that shows a web page either from a locally cached offline
 * HTML bundle or from an online URL, and routes the page's events to logging, landing, sharing and
 * add-to-cart flows. The view calls loadCachedHtml first: a cache hit publishes webViewState,
 * while a miss, failure or read error goes to loadOnlineHtml, which publishes onlineHtmlState, or
 * emitFallBack and errorEvent when no URL can be built. Landing JSON is held until onLandingReady
 * marks the page ready, so the two calls may arrive in either order. URLs and share fields all
 * come from activityViewModel.initializeData, and cache-hit counts build up in WebCacheHitInfo
 * until reportCacheHitRate logs them.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.plp.hybrid.viewstate.ProductListAddToCartResultState
import com.telvilia.mobile.domain.plp.hybrid.viewstate.ProductListHybridLandingState
import com.telvilia.mobile.domain.plp.hybrid.viewstate.ProductListOnlineHtmlState
import com.telvilia.mobile.domain.plp.hybrid.viewstate.ProductListWebViewState
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.cache.LoadCachedHtmlUseCase
import com.telvilia.mobile.domain.webview.common.cache.WebViewCacheManager
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig
import com.telvilia.mobile.domain.webview.common.cache.dto.WebOfflineBundleName
import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.util.L
import com.google.gson.JsonObject
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicLong

/**
 * Each Rx subscription below is bound to scopeProvider through AutoDispose, so its lifetime
 * follows this ViewModel's scope rather than a stored Disposable.
 */
class ProductListHybridViewModel(
    private val activityViewModel: ProductListHybridActivityViewModel,
    private val pageName: String,
    private val webViewCacheManager: WebViewCacheManager,
    private val webMonitoringEventLogging: WebMonitoringEventLogging,
    private val requestMarketingShare: RequestMarketingShareUseCase,
    private val router: ProductListRouter,
    private val plpSharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder,
    private val addToCartUseCase: AddToCartUseCase,
) : AutoDisposeViewModel() {

    /**
     * Written at most once: showWebViewState only assigns it while it is still null, so a later
     * cache success cannot replace a page already shown.
     */
    private val _webViewState = MutableLiveData<ProductListWebViewState>()
    val webViewState: LiveData<ProductListWebViewState> = _webViewState

    /**
     * Gets a fresh value on every online fallback, even when the formatted URL is the same as
     * before.
     */
    private val _onlineHtmlState = MutableLiveData<ProductListOnlineHtmlState>()
    val onlineHtmlState: LiveData<ProductListOnlineHtmlState> = _onlineHtmlState

    // Set-Then-Drain 패턴: isLandingReady 플래그로 페이지 준비 상태 관리
    private var isLandingReady = false
    /**
     * Holds only the latest result received before onLandingReady; a second early result replaces
     * the first.
     */
    private var pendingLandingState: ProductListHybridLandingState? = null

    private val _landingState = MutableLiveData<ProductListHybridLandingState>()
    val landingState: LiveData<ProductListHybridLandingState> = _landingState

    /**
     * Carries no data; each fallback posts a new VoidEvent, so observers react to the event
     * itself.
     */
    private val _errorEvent = MutableLiveData<VoidEvent>()
    val errorEvent: LiveData<VoidEvent> = _errorEvent

    private val _addToCartResult = MutableLiveData<ProductListAddToCartResultState>()
    val addToCartResult: LiveData<ProductListAddToCartResultState> = _addToCartResult

    /**
     * Nothing in this class resets these counters, so each report covers every hit-rate event
     * since the ViewModel was created.
     */
    private val webCacheHitInfo = WebCacheHitInfo()

    private var loadDisposable: Disposable? = null
    /**
     * Kept so that a new share request disposes the previous one, and only the latest request can
     * open a dialog.
     */
    private var marketingShareDisposable: Disposable? = null

    /**
     * Reads the counters without resetting them; isOfflineHtmlExposed is true once cached HTML has
     * been published, and the URL is formatted the same way as in loadOnlineHtml.
     */
    fun reportCacheHitRate() {
        val totalRequestCount = webCacheHitInfo.totalCount.get()
        val hitCount = webCacheHitInfo.hitCount.get()
        val hitRate = webCacheHitInfo.hitCount.get()
        val formattedUrl = RequestUrisVO.formatUri(
            activityViewModel.initializeData.onlineUrl,
            activityViewModel.initializeData.pvId,
            activityViewModel.initializeData.categoryVO?.campaignId
        )
        val offlineBundleConfig = _webViewState.value?.localOfflineBundleConfig

        webMonitoringEventLogging.logWebViewCacheHitRate(
            requestCount = totalRequestCount,
            hit = hitCount,
            hitRate = hitRate,
            url = formattedUrl,
            pageName = pageName,
            localOfflineBundleConfig = offlineBundleConfig,
            isOfflineHtmlExposed = _webViewState.value != null
        )
    }

    /**
     * Concatenates the optional prefix, the category name and the optional postfix with no
     * separators, skipping empty parts; e.g. prefix "[Sale] ", name "Shoes" and no postfix give
     * "[Sale] Shoes", and all parts missing give "".
     */
    private fun buildShareText(shareInfo: ShareInfoVO?): String {
        val stringBuilder = StringBuilder()

        shareInfo?.requestIngredients
            ?.takeIf { !it.titlePrefix.isNullOrEmpty() }
            ?.titlePrefix?.let(stringBuilder::append)

        categoryName().takeIf { it.isNotEmpty() }
            ?.let(stringBuilder::append)

        shareInfo?.requestIngredients
            ?.takeIf { !it.titlePostfix.isNullOrEmpty() }
            ?.titlePostfix?.let(stringBuilder::append)

        return stringBuilder.toString()
    }

    /**
     * Returns "" when there is no category or its name is null, which buildShareText then skips.
     */
    private fun categoryName(): String = activityViewModel.initializeData.categoryVO?.name ?: ""

    /**
     * Uses the given url when it has text; otherwise fills plpSharePageUrlParamsBuilder with
     * campaign, promotion and component ids plus the share text as title, and takes its getUrl
     * result.
     */
    private fun buildShareVO(
        shareInfo: ShareInfoVO?,
        url: String?,
        message: MessageDescriptionVO?
    ) = ShareVO().also { shareVO ->
        shareVO.text = buildShareText(shareInfo)
        shareVO.title = categoryName()
        shareVO.description = ""
        shareVO.noticeMessage = message

        if (url.hasText()) {
            shareVO.url = url
        } else {
            plpSharePageUrlParamsBuilder.run {
                // A missing campaign id is passed as "", whereas missing promotion and component
                // ids are passed as null.
                setCampaignId(activityViewModel.initializeData.categoryVO?.campaignId ?: "")
                setPromotionId(activityViewModel.initializeData.categoryVO?.section?.promotionId)
                setComponentId(activityViewModel.initializeData.categoryVO?.section?.id)
                setTitle(buildShareText(shareInfo))
            }
            shareVO.url = plpSharePageUrlParamsBuilder.getUrl()
        }
    }

    /**
     * Click logs from shareInfo are sent before the ShareVO is built; a null url makes
     * buildShareVO fall back to the builder URL.
     */
    private fun showShareDialog(
        shareInfo: ShareInfoVO?,
        url: String?,
        message: MessageDescriptionVO?,
        landingType: String?,
        shareSource: String?,
    ) {
        shareInfo?.logging?.let(ComponentLogFacade::sendClickLogs)

        val shareVO = buildShareVO(shareInfo, url, message)
        shareVO.landingType = landingType
        shareVO.shareSource = shareSource

        router.showShareDialog(share = shareVO)
    }

    /**
     * Starts from the builder URL and then lets the landing URL that matches the accepted flag
     * override url, webUrl and marketingLink; options are attached only when accepted.
     */
    private fun showShareDialogWithOptions(
        shareInfo: ShareInfoVO?,
        landingUrl: String?,
        landingUrlForUnAccepted: String?,
        options: List<Any?>?,
        accepted: Boolean,
        landingType: String?,
        shareSource: String?
    ) {
        val shareVO = ShareVO()
        shareVO.text = buildShareText(shareInfo)
        shareVO.title = categoryName()
        shareVO.description = ""
        shareVO.marketingLink = ""
        shareVO.noticeMessage = null

        plpSharePageUrlParamsBuilder.apply {
            setCampaignId(activityViewModel.initializeData.categoryVO?.campaignId ?: "")
            setPromotionId(activityViewModel.initializeData.categoryVO?.section?.promotionId)
            setComponentId(activityViewModel.initializeData.categoryVO?.section?.id)
        }

        // Replaces the category-name title set above, so the dialog title ends up equal to the
        // share text.
        shareVO.title = buildShareText(shareInfo)
        shareVO.url = plpSharePageUrlParamsBuilder.getUrl()

        // E.g. accepted with a blank landingUrl: url stays the builder URL, marketingLink stays
        // "", and options are still set.
        if (!accepted) {
            if (landingUrlForUnAccepted.hasText()) {
                shareVO.url = landingUrlForUnAccepted
                shareVO.webUrl = landingUrlForUnAccepted
                shareVO.marketingLink = landingUrlForUnAccepted
            }
        } else {
            if (landingUrl.hasText()) {
                shareVO.url = landingUrl
                shareVO.webUrl = landingUrl
                shareVO.marketingLink = landingUrl
            }
            shareVO.setOptions(options)
        }

        // Keeps ShareVO's own logging value when shareInfo carries none.
        shareVO.logging = shareInfo?.logging ?: shareVO.logging
        shareVO.landingType = landingType
        shareVO.shareSource = shareSource

        router.showShareDialog(shareVO)
    }

    /**
     * Needs both HTML and URL; if either is null or empty it goes online instead of showing a page
     * with no base address.
     */
    private fun showWebViewState(
        formattedUrl: String?,
        rawHtmlData: String?,
        offlineConfig: OfflineBundleConfig?
    ) {
        if (rawHtmlData.isNullOrEmpty() || formattedUrl.isNullOrEmpty()) {
            loadOnlineHtml()
            return
        }

        if (_webViewState.value == null) {
            _webViewState.value = ProductListWebViewState(
                offlineHtmlData = rawHtmlData,
                offlineHtmlUrl = formattedUrl,
                localOfflineBundleConfig = offlineConfig
            )
        }
    }

    /**
     * totalCount counts every report and hitCount only hits; e.g. four events with three hits
     * leave totals of 4 and 3.
     */
    private fun handleWebCacheHitRate(webCacheHitEvent: WebMonitoringEvent.WebCacheHitRateEvent) {
        webCacheHitInfo.totalCount.incrementAndGet()
        if (webCacheHitEvent.hit) {
            webCacheHitInfo.hitCount.incrementAndGet()
        }
    }

    /**
     * A null result reports a "LandingError" fallback; otherwise the state is published now or
     * buffered until the page is ready.
     */
    fun onLandingResult(landingJson: JsonObject?) {
        if (landingJson == null) {
            emitFallBack(errorCode = "LandingError", message = "data is null")
        } else {
            val state = ProductListHybridLandingState(landingJson, isPlp = true)
            if (isLandingReady) {
                _landingState.value = state
            } else {
                pendingLandingState = state
            }
        }
    }

    /**
     * Drains the buffered state once and clears it; nothing here resets the flag, so later results
     * are published directly.
     */
    fun onLandingReady() {
        isLandingReady = true
        pendingLandingState?.let {
            _landingState.value = it
            pendingLandingState = null
        }
    }

    /**
     * The subscription is not kept in loadDisposable; success goes to showWebViewState, a Failed
     * response or a stream error goes online and logs why.
     */
    fun loadCachedHtml() {
        val loadCachedHtmlRequest = LoadCachedHtmlUseCase.Request(
            offlineBundleName = WebOfflineBundleName.PLP,
            url = activityViewModel.initializeData.onlineUrl
        )

        webViewCacheManager.loadCachedHtml(loadCachedHtmlRequest).to(
            AutoDispose.autoDisposable(scopeProvider)
        ).subscribe({ response ->
            when (response) {
                is LoadCachedHtmlUseCase.Response.Success -> {
                    // Same formatting as loadOnlineHtml, so the cached page is shown under the
                    // address the online page would use.
                    val formattedUrl = RequestUrisVO.formatUri(
                        activityViewModel.initializeData.onlineUrl,
                        activityViewModel.initializeData.pvId,
                        activityViewModel.initializeData.categoryVO?.campaignId
                    )
                    showWebViewState(formattedUrl, response.data, response.localOfflineBundleConfig)
                }

                is LoadCachedHtmlUseCase.Response.Failed -> {
                    L.b("WebViewMonitor", "loadOfflineBundleHtml failed, reason is ${response.message}")
                    // The online load is requested before the fallback is logged.
                    loadOnlineHtml()
                    // "Disabled" maps to "disable", the four missing-bundle messages to
                    // "noBundle", and any other message, null included, to "other"; the url
                    // argument receives pageName.
                    val reasonType: String = when (response.message) {
                        "Disabled" -> "disable"
                        "UnknownVersion" -> "noBundle"
                        "EmptyUrl" -> "noBundle"
                        "Expired" -> "noBundle"
                        "NoCache" -> "noBundle"
                        else -> "other"
                    }
                    webMonitoringEventLogging.logHybridFallbackToOnline(
                        type = "PLP",
                        reason = reasonType,
                        url = pageName,
                        localVersion = response.offlineBundleConfigState?.local,
                        remoteVersion = response.offlineBundleConfigState?.remote
                    )
                }
            }
        }, {
            // A stream error is treated like a Failed response but logged as "readException" with
            // no bundle versions.
            loadOnlineHtml()
            webMonitoringEventLogging.logHybridFallbackToOnline(
                reason = "readException",
                type = "PLP",
                url = pageName,
                localVersion = null,
                remoteVersion = null
            )
        })
    }

    /**
     * With an empty URL it reports "OnlineHtmlUrlEmpty" with no message instead of publishing a
     * state.
     */
    fun loadOnlineHtml() {
        val formattedUrl = RequestUrisVO.formatUri(
            activityViewModel.initializeData.onlineUrl,
            activityViewModel.initializeData.pvId,
            activityViewModel.initializeData.categoryVO?.campaignId
        )
        if (!formattedUrl.isNullOrEmpty()) {
            _onlineHtmlState.value = ProductListOnlineHtmlState(onlineUrl = formattedUrl)
        } else {
            emitFallBack("OnlineHtmlUrlEmpty")
        }
    }

    /**
     * Runs the full cache path again; a second success leaves the shown page in place, while a
     * failure publishes a new online state.
     */
    fun reloadCachedHtml() {
        loadCachedHtml()
    }

    /**
     * Only blank-page events trigger a fallback; hit-rate events are counted rather than logged,
     * and other event types are ignored.
     */
    fun onWebMonitoringEvent(event: WebMonitoringEvent) {
        when (event) {
            is WebMonitoringEvent.JsBridgeErrorEvent -> {
                webMonitoringEventLogging.logJsBridgeError(event)
            }

            is WebMonitoringEvent.WebViewErrorEvent -> {
                webMonitoringEventLogging.logWebViewError(event)
            }

            is WebMonitoringEvent.WebCacheErrorEvent -> {
                webMonitoringEventLogging.logWebCacheError(event)
            }

            is WebMonitoringEvent.WebCacheHitRateEvent -> {
                handleWebCacheHitRate(event)
            }

            is WebMonitoringEvent.BlankPageEvent -> {
                webMonitoringEventLogging.logBlankPageEvent(event)
                // The blank-page event type becomes the fallback error code.
                emitFallBack(event.eventType)
            }

            else -> {}
        }
    }

    // add-to-cart
    fun quickAddToCart(data: SduiAddToCart, callback: String) {
        // Errors are only logged, so the caller's callback gets no state from a failed request.
        addToCartUseCase.invoke(data, null)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ result ->
                _addToCartResult.value = ProductListAddToCartResultState(result, callback)
            }, { throwable ->
                L.d("$TAG", " add to cart error : ${Log.getStackTraceString(throwable)}")
            })
    }

    /**
     * Each result type opens the dialog variant it selects; Nothing does nothing and UnAccepted
     * opens a popup web view instead.
     */
    fun requestMarketingShare(shareInfo: ShareInfoVO?) {
        marketingShareDisposable?.dispose()
        marketingShareDisposable = requestMarketingShare.invoke(
            RequestMarketingShareUseCase.Param(
                shareInfo = shareInfo,
                title = categoryName(),
                filters = emptyList()
            )
        ).to(AutoDispose.autoDisposable(scopeProvider)).subscribe({
            when (it) {
                RequestMarketingShareUseCase.Result.Nothing -> {}

                is RequestMarketingShareUseCase.Result.ShowDialogWithOption -> {
                    showShareDialogWithOptions(
                        shareInfo = shareInfo,
                        landingUrl = it.landingUrl,
                        landingUrlForUnAccepted = it.landingUrlForUnAccepted,
                        options = it.options,
                        accepted = true,
                        landingType = it.vo.landingType,
                        shareSource = it.vo.shareSource
                    )
                }

                is RequestMarketingShareUseCase.Result.ShowDialog -> {
                    val vo = it.vo
                    showShareDialog(
                        shareInfo = shareInfo,
                        url = it.url,
                        message = it.messageDescriptionVO,
                        landingType = vo?.landingType,
                        shareSource = vo?.shareSource
                    )
                }

                // A failed request or empty URL still opens a plain dialog that uses the builder
                // URL and no notice message.
                RequestMarketingShareUseCase.Result.RequestFailed,
                RequestMarketingShareUseCase.Result.UrlIsEmpty -> {
                    showShareDialog(
                        shareInfo = shareInfo,
                        url = null,
                        message = null,
                        landingType = null,
                        shareSource = null
                    )
                }

                is RequestMarketingShareUseCase.Result.UnAccepted -> {
                    router.startPopupWebViewWithRequestCode(url = it.url)
                }
            }
        }, {
            // A stream error only prints the stack trace; no dialog is shown.
            it.printStackTrace()
        })
    }

    /**
     * Each call logs a FallBackEvent and posts a new errorEvent, so repeated failures produce
     * repeated events.
     */
    fun emitFallBack(
        errorCode: String,
        message: String? = null
    ) {
        val fallBackEvent = WebMonitoringEvent.FallBackEvent(
            errorCode = errorCode,
            pageName = pageName,
            message = message
        )
        webMonitoringEventLogging.logFallBackEvent(fallBackEvent)
        _errorEvent.value = VoidEvent()
    }

    override fun onCleared() {
        super.onCleared()
        loadDisposable?.dispose()
    }

    /**
     * Both counters start at zero and are AtomicLong, so increments are safe from any thread that
     * reports events.
     */
    private class WebCacheHitInfo(
        val totalCount: AtomicLong = AtomicLong(0),
        val hitCount: AtomicLong = AtomicLong(0)
    )

    companion object {
        private const val TAG = "ProductListHybridViewModel"
    }
}
