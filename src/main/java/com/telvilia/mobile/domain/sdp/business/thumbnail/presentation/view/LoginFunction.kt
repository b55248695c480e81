package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

/**
 * BusMutableLiveData<[String]>
 * LoginEvent.login 함수 참조
 */
internal object LoginFunction : Function1<LoginEvent, LiveDataBus.BusMutableLiveData<String>> by (LoginEvent::login)
