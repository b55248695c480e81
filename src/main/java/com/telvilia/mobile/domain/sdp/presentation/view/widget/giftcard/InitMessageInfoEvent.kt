/*
 * Holds a typed reference to BodyEvent::updateGiftCardInfo, the channel carrying GiftCardInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.reflect.KFunction1

/**
 * It names the same member as clearInputErrorEvent, so a name-keyed lookup resolves both to one
 * channel.
 */
internal val initMessageInfoEvent: KFunction1<BodyEvent, LiveDataBus.BusMutableLiveData<GiftCardInfo>> =
    BodyEvent::updateGiftCardInfo
