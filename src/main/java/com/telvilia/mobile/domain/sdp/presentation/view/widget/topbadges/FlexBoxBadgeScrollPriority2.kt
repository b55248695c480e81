/*
 * Invoking this object with a BodyEvent returns that event's registerScrollWidgetWithPriority bus,
 * which carries View and FloatingNudgeContentType pairs, through delegation to that member
 * reference.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.view.View

import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

import kotlin.Pair

internal object FlexBoxBadgeScrollPriority2 : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Pair<View, FloatingNudgeContentType>> by BodyEvent::registerScrollWidgetWithPriority
