/*
 * Stateless singleton function that maps a BodyEvent to the BusMutableLiveData carrying a Pair of
 * an Android View and a FloatingNudgeContentType, as returned by
 * registerScrollWidgetWithPriority().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving9:
    Function1<BodyEvent, BusMutableLiveData<Pair<View, FloatingNudgeContentType>>> {
  /**
   * Returns whatever live data the event instance supplies and adds no logic of its own.
   */
  override fun invoke(it: BodyEvent): BusMutableLiveData<Pair<View, FloatingNudgeContentType>>  = it.registerScrollWidgetWithPriority()
}
