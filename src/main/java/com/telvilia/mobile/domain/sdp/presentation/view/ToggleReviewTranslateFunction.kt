/*
 * Stateless singleton typed as (BodyEvent) -> BusMutableLiveData<Boolean>; it forwards to
 * toggleReviewTranslate() and returns that channel unchanged.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ToggleReviewTranslateFunction: ((BodyEvent) -> BusMutableLiveData<Boolean>) {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Boolean> {
        return event.toggleReviewTranslate()
    }
}
