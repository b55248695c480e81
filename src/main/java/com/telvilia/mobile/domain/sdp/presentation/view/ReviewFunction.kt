/*
 * Maps an ActivityEvent to the String-typed bus LiveData that its review call returns, as a
 * stateless private singleton.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object ReviewFunction : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(event: ActivityEvent) = event.review()
}
