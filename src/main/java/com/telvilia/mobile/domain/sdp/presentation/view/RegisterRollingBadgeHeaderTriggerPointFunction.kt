/*
 * Singleton function object that returns a BodyEvent's bus channel whose values pair an Android
 * View with a Boolean flag.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object RegisterRollingBadgeHeaderTriggerPointFunction: ((BodyEvent) -> BusMutableLiveData<Pair<View, Boolean>>) {
    /**
     * The channel comes straight from registerRollingBadgeHeaderTriggerPoint(), and this method
     * does not wrap it.
     */
    override fun invoke(event: BodyEvent): BusMutableLiveData<Pair<View, Boolean>> {
        return event.registerRollingBadgeHeaderTriggerPoint()
    }
}
