/*
 * Calling this object with a BodyEvent evaluates BodyEvent::registerScrollWidgetWithPriority on
 * it, returning the bus that carries View and FloatingNudgeContentType pairs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.view.View

import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.Pair

internal object SocialTextProofScrollPriority : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Pair<View, FloatingNudgeContentType>> by BodyEvent::registerScrollWidgetWithPriority
