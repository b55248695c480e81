/*
 * Calling this on a BodyEvent returns its registerScrollWidgetSeeAgain bus of View values, via
 * delegation to that member reference.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.view.View

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object TopLoggingSeeAgain : (BodyEvent) -> LiveDataBus.BusMutableLiveData<View> by BodyEvent::registerScrollWidgetSeeAgain
