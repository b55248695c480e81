/*
 * Function object whose invoke is delegated to the member reference
 * BodyEvent::registerScrollWidgetWithPriority, so calling it with a BodyEvent yields that event's
 * bus of View and FloatingNudgeContentType pairs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.view.View

import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.Pair

internal object FlexBoxBadgeScrollPriority : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Pair<View, FloatingNudgeContentType>> by BodyEvent::registerScrollWidgetWithPriority
