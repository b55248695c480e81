/*
 * Exposes BodyEvent.registerScrollWidgetWithPriority as a (BodyEvent) -> bus function, returning
 * the bus LiveData that carries view and FloatingNudgeContentType pairs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.view.View
import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object FlexBoxBadgeSecondRegistration : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Pair<View, FloatingNudgeContentType>> {
  /**
   * Holds no state; each call goes straight through.
   */
  override operator fun invoke(bodyEvent: BodyEvent) = bodyEvent.registerScrollWidgetWithPriority()
}
