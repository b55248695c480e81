/*
 * Singleton Function1 that returns the bus LiveData of ShowSnackBarDetailModel values from a
 * BodyEvent's showSnackBarMessage; it only forwards the call and keeps no state between
 * invocations.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ShowSnackBarMessageFunction : Function1<BodyEvent, BusMutableLiveData<ShowSnackBarDetailModel>> {
    override fun invoke(callSite: BodyEvent): BusMutableLiveData<ShowSnackBarDetailModel> = callSite.showSnackBarMessage()
}
