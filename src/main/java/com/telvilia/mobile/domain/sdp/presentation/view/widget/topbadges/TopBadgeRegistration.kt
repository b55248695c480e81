/*
 * Callable object that calls registerScrollWidgetWithPriority on the BodyEvent it receives and
 * hands back that bus LiveData of view and FloatingNudgeContentType pairs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.view.View
import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object TopBadgeRegistration : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Pair<View, FloatingNudgeContentType>> {
  /**
   * Stateless; the result comes straight from BodyEvent.
   */
  override operator fun invoke(bodyEvent: BodyEvent) = bodyEvent.registerScrollWidgetWithPriority()
}
