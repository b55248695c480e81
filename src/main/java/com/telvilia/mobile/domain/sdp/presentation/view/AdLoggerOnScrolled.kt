/*
 * Selects the onScrolled Int bus of a BodyEvent; VerticalScrollChangeOnScrolled selects the same
 * stream, so both observe identical values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object AdLoggerOnScrolled : (BodyEvent) -> BusMutableLiveData<Int> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Int> {
        return event.onScrolled()
    }
}
