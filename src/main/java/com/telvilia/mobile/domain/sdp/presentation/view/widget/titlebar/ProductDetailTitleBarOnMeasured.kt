/*
 * Stateless function object that selects, from an ActivityEvent, the integer bus returned by
 * onTitleBarMeasured. This lets callers pass the selection as a function value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object ProductDetailTitleBarOnMeasured : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<Int> {
    override fun invoke(onMeasured: ActivityEvent): LiveDataBus.BusMutableLiveData<Int> {
        return onMeasured.onTitleBarMeasured()
    }
}
