/*
 * Exposes ToolTipEvent.execute as a one-argument function object: given a ToolTipEvent, it returns
 * that event's bus live data of String.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ToolTipEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to ToolTipEvent::execute
internal object ToolTipExecuteSecondReference :
    FunctionReferenceImpl(
        1,
        ToolTipEvent::class.java,
        "execute",
        "execute()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
        0
    ),
    (Any?) -> Any? {

    fun invoke(p0: ToolTipEvent): LiveDataBus.BusMutableLiveData<String> {
        return p0.execute()
    }

    /**
     * Casts its untyped argument to ToolTipEvent before delegating, so a null or any other type
     * makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as ToolTipEvent)
}
