/*
 * Maps a CheckoutWebviewEvent to its loadWebPage channel, which carries String values, through a
 * single stateless function object.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNUSED")
internal object CheckoutWebviewEventLoadWebPage : FunctionReferenceImpl(1, CheckoutWebviewEvent::class.java, "loadWebPage", "loadWebPage()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<CheckoutWebviewEvent, LiveDataBus.BusMutableLiveData<String>> {

    /**
     * Each call reads the channel from the event passed in, so different event instances yield
     * their own channels.
     */
    override fun invoke(p0: CheckoutWebviewEvent) : LiveDataBus.BusMutableLiveData<String> {
        return p0.loadWebPage()
    }

}
