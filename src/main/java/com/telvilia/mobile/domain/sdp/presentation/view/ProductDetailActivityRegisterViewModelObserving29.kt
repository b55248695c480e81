/*
 * A stateless singleton function that takes a BodyEvent and returns the Property bus channel from
 * its initInteractionLogger().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Property
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterViewModelObserving29 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Property>>{
    /**
     * Because invoke is an operator, callers can apply this object to an event like a lambda.
     */
    override operator fun invoke(it: BodyEvent): LiveDataBus.BusMutableLiveData<Property> {
        return  it.initInteractionLogger()
    }
}
