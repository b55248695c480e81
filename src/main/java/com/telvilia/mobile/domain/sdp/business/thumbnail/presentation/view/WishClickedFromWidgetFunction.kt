package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

/**
 * BusMutableLiveData<Unit>
 * BodyEvent.onWishClickedFromWidget 함수 참조
 */
internal object WishClickedFromWidgetFunction : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Unit>> by (BodyEvent::onWishClickedFromWidget)
