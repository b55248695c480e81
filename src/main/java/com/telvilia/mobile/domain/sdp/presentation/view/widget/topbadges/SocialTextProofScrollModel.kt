/*
 * Function object delegating to BodyEvent::registerScrollWidgetModel, so calling it on a BodyEvent
 * returns that event's bus of RegisterScrollWidgetEvent values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewstate.RegisterScrollWidgetEvent

internal object SocialTextProofScrollModel : (BodyEvent) -> LiveDataBus.BusMutableLiveData<RegisterScrollWidgetEvent> by BodyEvent::registerScrollWidgetModel
