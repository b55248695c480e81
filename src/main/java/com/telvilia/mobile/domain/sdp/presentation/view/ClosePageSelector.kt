/*
 * Selects the String bus from an ActivityEvent by calling closePage, so it can be passed wherever
 * a function value is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ClosePageSelector : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(param: ActivityEvent) = param.closePage()
}
