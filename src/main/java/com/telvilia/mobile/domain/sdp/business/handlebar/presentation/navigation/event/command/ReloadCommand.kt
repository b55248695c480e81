/*
 * Recomputes the model's final options and publishes the resulting bottom button on a LiveDataBus
 * channel for this page instance. The button is null when the final options value is not a
 * BottomButtonItemDTO. The channel key joins the PageEvent class name, the event name and the
 * instance id found from the executor's context hash. The executor's context info is appended only
 * when PageEvent is annotated with fragment scope.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import android.os.Looper
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.foundation.util.L

internal object ReloadCommand : HandleBarCommand<Unit>() {

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, data: Unit?, view: Any?) {
        val model = context.model
        model.updateFinalOptions()
        val event = PageEvent::onBottomButtonUpdate
        val bottomButton = model.getFinalOptions().value as? BottomButtonItemDTO
        // look up the page-scoped bus channel the bottom button update is posted to
        val liveData = if (executor.contextHash == 0) {
            // A zero hash gives no channel, so nothing is published and only a warning is logged.
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(executor.contextHash)
            var key = "${PageEvent::class.java.canonicalName}/${event.name}/$instanceId"
            if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/${executor.contextInfo}"
            }
            L.debug("EventHelper",
                    "${executor.javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${event.name} [$key]")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<BottomButtonItemDTO?>
        }
        // On the main thread the value is set at once; on other threads it is posted for later
        // delivery, and an exception is recorded for error collection.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = bottomButton
        } else {
            liveData?.postValue(bottomButton)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

}
