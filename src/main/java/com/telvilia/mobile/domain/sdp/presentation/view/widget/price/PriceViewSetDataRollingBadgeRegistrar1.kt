/*
 * A stateless function object that, given a BodyEvent, returns the bus channel from
 * registerRollingBadgeHeaderTriggerPoint, which carries a View paired with a Boolean.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

object PriceViewSetDataRollingBadgeRegistrar1 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Pair<View, Boolean>>> {
    override fun invoke(p1: BodyEvent): LiveDataBus.BusMutableLiveData<Pair<View, Boolean>> {
        return p1.registerRollingBadgeHeaderTriggerPoint()
    }
}
