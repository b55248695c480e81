/*
 * Takes a WishEvent and returns the Boolean bus channel from its onWishStatusUpdated().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ProductDetailActivityRegisterViewModelObserving22 : Function1<WishEvent, LiveDataBus.BusMutableLiveData<Boolean>>{
    /**
     * Usable wherever a (WishEvent) -> BusMutableLiveData<Boolean> function is expected.
     */
    override operator fun invoke(it: WishEvent): LiveDataBus.BusMutableLiveData<Boolean> {
        return  it.onWishStatusUpdated()
    }
}
