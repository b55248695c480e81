/*
 * Holds a typed reference to BodyEvent::prefetchInternationalPhonePrefix, a bus channel carrying
 * Boolean values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.reflect.KFunction1

/**
 * Invoked with a BodyEvent receiver, it returns that receiver's Boolean channel.
 */
internal val prefetchInternationalPhonePrefixEvent: KFunction1<BodyEvent, LiveDataBus.BusMutableLiveData<Boolean>> =
    BodyEvent::prefetchInternationalPhonePrefix
