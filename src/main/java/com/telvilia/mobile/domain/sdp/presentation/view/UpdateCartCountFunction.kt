/*
 * Stateless singleton that gets a BodyEvent's bus channel from updateCartCount(); its values are
 * Long, not Int.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object UpdateCartCountFunction: ((BodyEvent) -> BusMutableLiveData<Long>) {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Long> {
        return event.updateCartCount()
    }
}
