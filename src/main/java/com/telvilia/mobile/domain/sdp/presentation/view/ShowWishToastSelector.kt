/*
 * Selects from a WishEvent the bus carrying WishToastViewState values by calling showWishToast.
 * Callers observe toast state through one shared, stateless object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState

internal object ShowWishToastSelector : (WishEvent) -> LiveDataBus.BusMutableLiveData<WishToastViewState> {
    override fun invoke(param: WishEvent) = param.showWishToast()
}
