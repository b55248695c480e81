/*
 * Function reference that maps a BodyEvent to its registerScrollWidget bus of views, so the
 * selector can be passed as a value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal val RegisterScrollWidgetReference: (BodyEvent) -> LiveDataBus.BusMutableLiveData<View> =
    BodyEvent::registerScrollWidget
