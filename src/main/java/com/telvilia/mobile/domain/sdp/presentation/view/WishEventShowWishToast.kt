/*
 * Selects the showWishToast bus channel, which carries WishToastViewState values, from a given
 * WishEvent, returning what showWishToast() returns as a reusable stateless Function1.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState

internal object WishEventShowWishToast: Function1<WishEvent, BusMutableLiveData<WishToastViewState>> {
    override fun invoke(event: WishEvent): BusMutableLiveData<WishToastViewState> {
        return event.showWishToast()
    }
}
