package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState

/**
 * BusMutableLiveData<[WishToastViewState]>
 *
 * WishEvent.showWishToast 함수 참조
 */
internal object WishToastFunction : Function1<WishEvent, LiveDataBus.BusMutableLiveData<WishToastViewState>> by (WishEvent::showWishToast)
