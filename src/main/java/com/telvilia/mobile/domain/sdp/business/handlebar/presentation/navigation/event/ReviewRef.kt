/*
 * Singleton function that returns the string-typed review bus live data of an activity event, for
 * use wherever a selector function is expected.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ReviewRef : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String>{
    override fun invoke(p1: ActivityEvent): LiveDataBus.BusMutableLiveData<String> = p1.review()
}
