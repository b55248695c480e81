package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

/**
 * BusMutableLiveData<Boolean>
 * WishEvent.onWishButtonClick 함수 참조
 */
internal object WishButtonClickFunction : Function1<WishEvent, LiveDataBus.BusMutableLiveData<Boolean>> by (WishEvent::onWishButtonClick)
