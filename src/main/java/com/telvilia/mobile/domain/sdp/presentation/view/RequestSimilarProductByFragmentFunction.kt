/*
 * Has the same shape as the button variant but forwards to requestSimilarProductByFragment(), so
 * its String channel comes from a different accessor on BodyEvent.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object RequestSimilarProductByFragmentFunction: ((BodyEvent) -> BusMutableLiveData<String>) {
    override fun invoke(event: BodyEvent): BusMutableLiveData<String> {
        return event.requestSimilarProductByFragment()
    }
}
