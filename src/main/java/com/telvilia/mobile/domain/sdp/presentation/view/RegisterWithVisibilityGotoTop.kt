/*
 * Singleton function object for BodyEvent::gotoTop, returning the String bus channel of whichever
 * BodyEvent it receives.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * As an object, one instance serves every caller, and it holds no state of its own.
 */
internal object RegisterWithVisibilityGotoTop : FunctionReferenceImpl(1, BodyEvent::class.java, "gotoTop", "gotoTop()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>> {
    override fun invoke(event: BodyEvent): LiveDataBus.BusMutableLiveData<String> = event.gotoTop()
}
