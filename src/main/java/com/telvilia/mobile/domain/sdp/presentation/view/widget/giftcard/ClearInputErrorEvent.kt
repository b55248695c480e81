/*
 * Holds a typed reference to BodyEvent::updateGiftCardInfo, the channel carrying GiftCardInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.reflect.KFunction1

/**
 * It names the same member as initMessageInfoEvent and the watcher's posts, so a name-keyed lookup
 * like findLiveData resolves all of them to one channel.
 */
internal val clearInputErrorEvent: KFunction1<BodyEvent, LiveDataBus.BusMutableLiveData<GiftCardInfo>> =
    BodyEvent::updateGiftCardInfo
