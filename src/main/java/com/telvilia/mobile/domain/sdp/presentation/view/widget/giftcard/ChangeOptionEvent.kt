/*
 * Holds a typed reference to ActivityEvent::onChangeOption, the bus channel carrying ActionInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.reflect.KFunction1

/**
 * Unlike the BodyEvent references beside it, this one needs an ActivityEvent receiver when
 * invoked.
 */
internal val changeOptionEvent: KFunction1<ActivityEvent, LiveDataBus.BusMutableLiveData<ActionInfo>> =
    ActivityEvent::onChangeOption
