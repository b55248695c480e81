/*
 * Function object that returns the RegisterScrollWidgetEvent bus from
 * BodyEvent.registerScrollWidgetModel, so it can be passed wherever a (BodyEvent) -> bus function
 * is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewstate.RegisterScrollWidgetEvent

internal object SocialTextProofModelRegistration : (BodyEvent) -> LiveDataBus.BusMutableLiveData<RegisterScrollWidgetEvent> {
  /**
   * Delegates directly and keeps no state.
   */
  override operator fun invoke(bodyEvent: BodyEvent) = bodyEvent.registerScrollWidgetModel()
}
