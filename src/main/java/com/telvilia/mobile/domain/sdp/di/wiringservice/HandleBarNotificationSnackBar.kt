/*
 * Shows a notification message as a nudge bar by pushing snack bar parameters into a LiveDataBus
 * channel that belongs to the current product detail page instance. showNotification builds the
 * parameters and picks the delivery mode by thread. findEventLiveData turns the helper's context
 * hash into a channel key, and when the hash is zero nothing is delivered.
 */
package com.telvilia.mobile.domain.sdp.di.wiringservice

import android.os.Looper
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.SnackBarParamVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import kotlin.reflect.KCallable

class HandleBarNotificationSnackBar : HandleBarNotificationStyleService {
    override fun showNotification(contextEventHelper: ContextEventHelper, notifyMessage: String) {

        // Only the icon and the message are set; the two trailing positional arguments are passed
        // as null.
        val snackBarParamVO = SnackBarParamVO(
            leftIcon = R.drawable.rds_ic_attention_filled_red,
            contentText = notifyMessage,
            null,
            null
        )
        // The function reference is used only for its name, which becomes part of the channel key,
        // so renaming showNudgeBar changes which channel receives the bar.
        val event = PageEvent::showNudgeBar

        // 현재 상태가 Background인지 Foreground인지에 따라서 LiveData의 Post를 구분한다.
        // 메인 쓰레드에서 벗어나면 무조건 백그라운드로 판단한다.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Setting value delivers synchronously to active observers, which LiveData permits
            // only on the main thread.
            findEventLiveData(contextEventHelper, event)?.value = snackBarParamVO
        } else {
            // postValue hands delivery over to the main thread. The exception below is created
            // only to be reported and is never thrown, so the call still completes normally.
            findEventLiveData(contextEventHelper, event)?.postValue(snackBarParamVO)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // Resolves the bus channel of the page event for the helper's context
    private fun findEventLiveData(
        contextEventHelper: ContextEventHelper,
        event: KCallable<*>
    ): LiveDataBus.BusMutableLiveData<SnackBarParamVO>? {
        // A zero hash yields null, which makes showNotification skip delivery silently through the
        // safe calls.
        if (contextEventHelper.contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextEventHelper.contextHash)
        // The key is laid out as class name/event name/instance id, for example ending in
        // PageEvent/showNudgeBar/3 for instance 3. Observers must build the same string to receive
        // the bar.
        var key = "${PageEvent::class.java.canonicalName}/${event.name}/$instanceId"
        // Fragment-scoped events append the context info, so each fragment of one instance gets
        // its own channel.
        if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = "$key/${contextEventHelper.contextInfo}"
        }
        L.info(
            "EventHelper",
            "${contextEventHelper.javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${event.name} [$key]"
        )
        // The safe cast yields null when the channel is not a BusMutableLiveData; the
        // SnackBarParamVO element type is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<SnackBarParamVO>
    }
}
