/*
 * Presenter for a product detail web view. It subscribes to two bus channels: one loads a web page
 * only when the URL changes, and the other resets the scroll position. It also buffers logs
 * reported by the page. Viewable impression entries arrive as JSON arrays: short, non-immediate
 * views are held in the model's viewableLogs map, and all other entries are sent at once. Event
 * logs arrive as JSON objects, are merged into pendingData, and are sent and cleared at onStop.
 * The model holds the current URL and both maps across these calls.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.webview

import androidx.lifecycle.Observer

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.advertising.logger.viewable.WebViewedItemInfo
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.redesign.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailMvpBasePresenterModel
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProductDetailWebViewPresenter(contextHash: Int) : ProductDetailMvpBasePresenterModel<ProductDetailWebViewInterface, ProductDetailWebViewModel>(contextHash) {
    override fun createModel() = ProductDetailWebViewModel()

    override fun registerEvent() {
        // The callable reference is used only for its name, which becomes the middle segment of
        // the bus key.
        val webInfoCallable = WebInfoEvent::onWebInfoUpdated
        val onWebInfoUpdated: (WebViewItemDTO?) -> Unit = { webViewInfo ->
            if (webViewInfo != null) {
                loadWebView(webViewInfo)
            }
        }
        // Without a lifecycle owner nothing is observed, so web info updates are ignored.
        val webInfoOwner = lifecycleOwner
        if (webInfoOwner != null) {
            // A context hash of zero yields no channel: the warning is logged and no observer is
            // attached.
            val webInfoData = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // Bus key: event type, event name and product detail instance
                var key = WebInfoEvent::class.java.canonicalName + "/" + webInfoCallable.name + "/" + instanceId
                val annotation = WebInfoEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment scoped events are also keyed by the context
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                    javaClass.simpleName + " observe " + WebInfoEvent::class.java.simpleName + "::" +
                        webInfoCallable.name + " [" + key + "]")
                // The safe cast yields null if the channel holds another type, and observe is then
                // skipped.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<WebViewItemDTO>
            }
            // Observing through the owner ties the subscription to its lifecycle; null payloads
            // are dropped inside onWebInfoUpdated.
            webInfoData?.observe(webInfoOwner, Observer { onWebInfoUpdated(it) })
        }

        val gotoTopCallable = BodyEvent::gotoTop
        // The payload string is ignored, so any post on this channel resets the scroll position.
        val onGotoTop: (String?) -> Unit = {
            view().resetScrollPosition()
        }
        val gotoTopOwner = lifecycleOwner
        if (gotoTopOwner != null) {
            val gotoTopData = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // Same key scheme as the web info channel, built from BodyEvent and gotoTop, with
                // the context appended for fragment scope.
                var key = BodyEvent::class.java.canonicalName + "/" + gotoTopCallable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" +
                        gotoTopCallable.name + " [" + key + "]")
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            gotoTopData?.observe(gotoTopOwner, Observer { onGotoTop(it) })
        }
    }

    /**
     * After this, the next loadWebView call with a non-empty URL loads the page again, even if it
     * is the same URL.
     */
    fun clearWebUrl() {
        model().currentUrl = ""
    }

    private fun loadWebView(webViewInfo: WebViewItemDTO) {
        model().pageUrl = StringUtil.checkEmpty(webViewInfo.url)
        // This is a substring test, not equality: with currentUrl "p/q?x=1" and pageUrl "p/q",
        // nothing is reloaded.
        if (!model().currentUrl.contains(model().pageUrl)) {
            view().loadWebUrl(model().pageUrl, webViewInfo.methodLoadedKey)
            // Recording the URL after loading is what suppresses repeated loads of the same page.
            model().currentUrl = model().pageUrl
        }
    }

    fun resetViewableLogs() {
        flushViewableLogs()
        model().viewableLogs.clear()
    }

    /**
     * Each element needs url, exposedTime, viewedTime and immediate. A missing field or bad JSON
     * throws JSONException, which is reported and stops the loop, while changes from earlier
     * elements stay applied.
     */
    fun updateViewableLogs(srcLogs: String) {
        try {
            val array = JSONArray(srcLogs)
            var i = 0
            val len = array.length()
            // The do-while would read index 0 of an empty array, so an empty array returns here
            // first.
            if (len <= 0) return
            do {
                val json = array.getJSONObject(i)
                val url = json.getString("url")
                val exposedTime = json.getLong("exposedTime")
                val viewTime = json.getLong("viewedTime")
                val immediate = json.getBoolean("immediate")

                val viewedItemInfo = model().viewableLogs[url]

                // If the threshold were 1000, an entry with viewedTime 400 and immediate false is
                // held or updated. An entry with viewedTime 1200, or with immediate true, is sent
                // now and removed from the map.
                if (!immediate && viewTime < ViewableImpressionLogManager.getViewableThreshold()) {
                    if (viewedItemInfo == null) {
                        model().viewableLogs[url] = WebViewedItemInfo(exposedTime, viewTime)
                    } else {
                        // Updating the existing entry in place keeps at most one held entry per
                        // URL.
                        viewedItemInfo.apply { this.exposedTime = exposedTime; viewedTime = viewTime }
                    }
                } else {
                    ViewableImpressionLogManager.sendLogWithParams(url, exposedTime, viewTime)
                    model().viewableLogs.remove(url)
                }
                i++
            } while (i < len)
        } catch (e: JSONException) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e)
        }
    }

    /**
     * Filtering and sending run on an io thread; entries that fail isLoggable are not sent, and
     * any error goes to logFlushError.
     */
    private fun flushViewableLogs(): Disposable {
        return Observable.fromIterable(model().viewableLogs.entries).filter { entry ->
            isLoggable(entry) }.subscribeOn(Schedulers.io()).subscribe(
                { entry -> sendViewableLog(entry) }, { e -> logFlushError(e) })
    }

    private fun isLoggable(entry: Map.Entry<String, WebViewedItemInfo>): Boolean {
        return ViewableImpressionLogManager.isLoggableTimeUrl(
            entry.value.exposedTime, entry.value.viewedTime)
    }

    private fun sendViewableLog(entry: Map.Entry<String, WebViewedItemInfo>) {
        ViewableImpressionLogManager.sendLogWithParams(
            entry.key, entry.value.exposedTime, entry.value.viewedTime)
    }

    private fun logFlushError(e: Throwable) {
        ModuleManager.get(CommonModule.CRASHLYTICS).logException(
            Exception("[BTF] Failed to flush viewed impression log... message: ${e.localizedMessage}"))
    }

    fun updateEventLogs(srcLogs: String) {
        parseEventLogsInto(srcLogs, model().pendingData)
    }

    /**
     * Keys from the source overwrite matching keys already in dst. A string that fails to parse is
     * logged and reported, and dst is left unchanged.
     */
    private fun parseEventLogsInto(src: String, dst: ConcurrentHashMap<String, Any>) {
        try {
            val map = JSONObject(src)
            val iterator = map.keys()
            while (iterator.hasNext()) {
                val key = iterator.next().toString()
                dst[key] = map.get(key)
            }
        } catch (e: JSONException) {
            L.warn("PRODUCT_DETAIL", "ProductDetail WebView : Convert String To Map Error : ${StringUtil.checkEmpty(e.message)}")
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e)
        }
    }

    /**
     * Sending before clearing means each pending entry is sent at most once per stop.
     */
    fun onStop() {
        sendEventLogs()
        model().pendingData.clear()
    }

    private fun sendEventLogs() {
        if (CollectionUtil.isEmpty(model().pendingData).not()) {
            model().pendingData.values.forEach { value ->
                val eventModel = EventModel(value.toString())
                if (StringUtil.isNotEmpty(eventModel.id) && StringUtil.isNotEmpty(eventModel.version))
                    FluentLogger.getInstance().withEvent(eventModel).send()
            }

        }
    }
}
