package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

/**
 * BusMutableLiveData<String>
 * BodyEvent.requestSimilarButtonByFragment 함수 참조
 */
internal object SimilarButtonByFragmentFunction : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>> by (BodyEvent::requestSimilarButtonByFragment)
