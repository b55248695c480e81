/*
 * Holds a typed reference to BodyEvent::updateContactInfo, a bus channel carrying pairs of two
 * strings.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.Pair
import kotlin.reflect.KFunction1

/**
 * The pair's parts are read by position, as first and second.
 */
internal val updateContactInfoEvent: KFunction1<BodyEvent, LiveDataBus.BusMutableLiveData<Pair<String, String>>> =
    BodyEvent::updateContactInfo
