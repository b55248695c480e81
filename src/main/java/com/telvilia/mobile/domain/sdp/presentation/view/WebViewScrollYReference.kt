/*
 * Exposes ActivityEvent.webViewScrollY as a one-argument function object: given an ActivityEvent,
 * it returns that event's bus live data of Int.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to ActivityEvent::webViewScrollY
internal object WebViewScrollYReference :
    FunctionReferenceImpl(
        1,
        ActivityEvent::class.java,
        "webViewScrollY",
        "webViewScrollY()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
        0
    ),
    (Any?) -> Any? {

    fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<Int> {
        return p0.webViewScrollY()
    }

    /**
     * Casts its untyped argument to ActivityEvent before delegating, so a null or any other type
     * makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as ActivityEvent)
}
