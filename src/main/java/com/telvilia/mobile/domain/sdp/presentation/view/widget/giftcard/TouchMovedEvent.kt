/*
 * Holds a typed reference to BodyEvent::onTouchMoved, a bus channel whose values are Unit.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.Unit
import kotlin.reflect.KFunction1

/**
 * Unit carries no data, so only the emission itself signals anything.
 */
internal val touchMovedEvent: KFunction1<BodyEvent, LiveDataBus.BusMutableLiveData<Unit>> =
    BodyEvent::onTouchMoved
