/*
 * Connects the toolbar to LiveDataBus channels for this page. registerEvent subscribes to web-info
 * updates, caches each item in the model and refreshes the view's buttons. onTopClicked posts a
 * go-to-top signal on another channel. Both build the channel key the same way, from the event
 * class, the event name and the page instance looked up by the context hash. openDetailUrl reads
 * the cached info, so it has a URL only after a web-info update has arrived.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.btftoolbar

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.redesign.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailMvpBasePresenterModel
import com.telvilia.mobile.foundation.util.L

/**
 * The view passes its activity hash here; if contextHash is zero, both bus operations log and do
 * nothing.
 */
class BtfToolBarPresenter(hashCode: Int):
        ProductDetailMvpBasePresenterModel<BtfToolBarInterface, BtfToolBarModel>(hashCode){

    override fun createModel(): BtfToolBarModel = BtfToolBarModel()

    override fun registerEvent() {
        // Only the reference's name is used, as the event-name segment of the bus key.
        val callable = WebInfoEvent::onWebInfoUpdated
        // Without a lifecycle owner nothing is observed, so web-info updates never reach the
        // toolbar.
        lifecycleOwner
                ?.let {
                    var liveData: LiveDataBus.BusMutableLiveData<WebViewItemDTO>? = null
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                    } else {
                        // Bus key: event class / event name / page instance, plus context info for fragment-scoped events
                        var key = WebInfoEvent::class.java.canonicalName + "/" + callable.name + "/" +
                                ProductDetailInstanceManager.getInstanceId(contextHash)
                        // Scope comes from the event class's annotation; a fragment-scoped event
                        // gets a key like "<class>/onWebInfoUpdated/<instanceId>/<contextInfo>".
                        val annotation = WebInfoEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + contextInfo
                        }
                        L.log("EventHelper",
                                javaClass.simpleName + " observe " + WebInfoEvent::class.java.simpleName + "::" +
                                        callable.name + " [" + key + "]")
                        // The safe cast yields null if the channel is not a BusMutableLiveData,
                        // and then nothing is observed.
                        liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<WebViewItemDTO>
                    }
                    // The observer is bound to the lifecycle owner, so LiveData stops delivering
                    // once that owner is destroyed.
                    liveData?.observe(it) { item ->
                        cachedModel.webViewInfo = item
                        view.updateTopButton(cachedModel.webViewInfo)
                    }
                }
    }

    fun onTopClicked() {
        val callable = BodyEvent::gotoTop
        var liveData: LiveDataBus.BusMutableLiveData<String>? = null
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            // Bus key: event class / event name / page instance, plus context info for fragment-scoped events
            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" +
                    ProductDetailInstanceManager.getInstanceId(contextHash)
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.log("EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]")
            liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
        }
        // Only the post itself carries meaning, and the empty string is just the payload;
        // postValue delivers on the main thread, so observers run later.
        liveData?.postValue("")
    }

    fun openDetailUrl() {
        // This is null until a web-info update has been received; the view ignores a null or empty
        // URL.
        view.openUrl(cachedModel.webViewInfo?.detailUrl)
    }
}
