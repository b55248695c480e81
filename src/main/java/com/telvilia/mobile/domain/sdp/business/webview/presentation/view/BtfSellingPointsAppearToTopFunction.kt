/*
 * Singleton Function1 that selects the Boolean bus LiveData from a BodyEvent's
 * onBTFProductSellingPointsAppearToTop, so callers can pass that channel lookup as a plain
 * function.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object BtfSellingPointsAppearToTopFunction : Function1<BodyEvent, BusMutableLiveData<Boolean>> {
    override fun invoke(callSite: BodyEvent): BusMutableLiveData<Boolean> = callSite.onBTFProductSellingPointsAppearToTop()
}
