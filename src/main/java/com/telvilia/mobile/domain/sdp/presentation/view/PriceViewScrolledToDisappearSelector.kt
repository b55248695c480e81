/*
 * Selects the Unit bus from a BodyEvent by calling priceViewScrolledToDisappear. Each emission is
 * a bare signal with no payload.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.Unit

internal object PriceViewScrolledToDisappearSelector : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Unit> {
    override fun invoke(param: BodyEvent) = param.priceViewScrolledToDisappear()
}
