/*
 * A function object that maps an ActivityEvent to its closePage bus of nullable strings; despite
 * the name, it only selects that channel and dismisses nothing itself.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object DismissClosePageFunction : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String?> {
    override fun invoke(activityEvent: ActivityEvent): LiveDataBus.BusMutableLiveData<String?> {
        return activityEvent.closePage()
    }
}
