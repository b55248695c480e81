/*
 * Selects the onWishButtonClick Boolean bus channel from a given WishEvent, returning exactly what
 * onWishButtonClick() returns, as a reusable stateless Function1 value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object WishEventOnWishButtonClick: Function1<WishEvent, BusMutableLiveData<Boolean>> {
    override fun invoke(event: WishEvent): BusMutableLiveData<Boolean> {
        return event.onWishButtonClick()
    }
}
