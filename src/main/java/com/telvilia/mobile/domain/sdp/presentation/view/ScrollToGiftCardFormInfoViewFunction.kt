/*
 * Stateless singleton that maps a BodyEvent to its bus channel of Android View values by calling
 * scrollToGiftCardFormInfoView() and returning the result as is.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ScrollToGiftCardFormInfoViewFunction: ((BodyEvent) -> BusMutableLiveData<View>) {
    override fun invoke(event: BodyEvent): BusMutableLiveData<View> {
        return event.scrollToGiftCardFormInfoView()
    }
}
