/*
 * Holds a typed reference to BodyEvent::showGiftCardValidationStatus, a bus channel carrying
 * Boolean values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.reflect.KFunction1

/**
 * It has the same payload type as prefetchInternationalPhonePrefixEvent but a different member
 * name.
 */
internal val showGiftCardValidationStatusEvent: KFunction1<BodyEvent, LiveDataBus.BusMutableLiveData<Boolean>> =
    BodyEvent::showGiftCardValidationStatus
