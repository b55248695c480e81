/*
 * Wraps BodyEvent.registerScrollWidgetSeeAgain as a function object, so callers reach its bus
 * LiveData of views through one (BodyEvent) -> bus signature.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ImpressTopLoggingRegistration : (BodyEvent) -> LiveDataBus.BusMutableLiveData<View> {
  override operator fun invoke(bodyEvent: BodyEvent) = bodyEvent.registerScrollWidgetSeeAgain()
}
