/*
 * Confirms a restock notification request and acts on the style string returned by the use case.
 * ENABLE_NOTIFICATION is passed to handleRestockEnable along with a continuation that calls
 * confirmRestock again with the URL string it receives. REGISTER_SUCCESS shows success, signals a
 * body reload by writing an empty string to the page's BodyEvent reloadBody channel on
 * LiveDataBus, and stores the info in the shared view model's detail LiveData. Any other style,
 * and any stream error, goes to handleRestockFailed.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool

import android.content.Context
import android.os.Looper

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCase
import com.telvilia.mobile.domain.sdp.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandler
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelperImpl
import com.telvilia.mobile.foundation.util.L

/**
 * 재입고 처리(confirmRestock) 전용 Tool.
 */
class RestockTool(
    private val context: Context,
    private val restockUseCase: ConfirmRestockUseCase,
    private val restockResultUiHandler: RestockResultUiHandler,
    private val sharedViewModel: ProductDetailSharedViewModel?
) {

    fun confirmRestock(url: String) {
        restockUseCase.invoke(url).subscribe({ info: RestockConfirmInfo ->
            when (info.style) {
                "ENABLE_NOTIFICATION" -> restockResultUiHandler.handleRestockEnable(info) { confirmRestock(it) }
                "REGISTER_SUCCESS" -> {
                    restockResultUiHandler.handleRestockSuccess(info)
                    val eventHelper: EventHelper = EventHelperImpl(context)
                    val reloadBodyFunction = BodyEvent::reloadBody
                    // The thread is checked up front because the code below chooses between
                    // setting the value directly and posting it.
                    val isMainThread = Looper.getMainLooper() == Looper.myLooper()
                    // Resolve the bus channel keyed by event class, function name and page instance
                    val eventLiveData = if (eventHelper.contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(eventHelper.contextHash)
                        // For example, with an instance id of 3 the key is the canonical name of
                        // BodyEvent followed by /reloadBody/3, and contextInfo is appended when
                        // the annotation's scope is SCOPE_FRAGMENT.
                        var key = BodyEvent::class.java.canonicalName + "/" + reloadBodyFunction.name + "/" + instanceId
                        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + eventHelper.contextInfo
                        }
                        L.info(
                            "EventHelper",
                            eventHelper.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                                reloadBodyFunction.name + " [" + key + "]"
                        )
                        // The safe cast yields null when the channel is not a BusMutableLiveData,
                        // and in that case the post below is skipped.
                        LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                    }
                    // LiveData allows setValue only on the main thread, so elsewhere the value is
                    // posted asynchronously and a non-fatal exception is also reported for
                    // collection.
                    if (isMainThread) {
                        eventLiveData?.value = ""
                    } else {
                        eventLiveData?.postValue("")
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                    }
                    // The restock info is stored only after the reload signal has been set or
                    // posted.
                    sharedViewModel?.detailLiveData?.value = info
                }
                else -> restockResultUiHandler.handleRestockFailed()
            }
        }, {
            restockResultUiHandler.handleRestockFailed()
        })
    }
}
