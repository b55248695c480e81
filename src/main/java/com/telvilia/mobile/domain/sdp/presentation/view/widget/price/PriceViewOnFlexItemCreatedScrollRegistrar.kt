/*
 * A stateless function object that, given a BodyEvent, returns the bus channel from its
 * registerScrollWidget call, which carries View values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

object PriceViewOnFlexItemCreatedScrollRegistrar : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<View>> {
    override fun invoke(p1: BodyEvent): LiveDataBus.BusMutableLiveData<View> {
        return p1.registerScrollWidget()
    }
}
