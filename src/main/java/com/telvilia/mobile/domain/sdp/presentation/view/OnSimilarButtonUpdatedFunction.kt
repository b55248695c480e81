/*
 * Stateless singleton that maps a ThumbnailEvent to its DealListVO bus channel by calling
 * onSimilarButtonUpdated().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ThumbnailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object OnSimilarButtonUpdatedFunction: ((ThumbnailEvent) -> BusMutableLiveData<DealListVO>) {
    /**
     * The object keeps no state, so one shared instance can serve any number of events.
     */
    override fun invoke(event: ThumbnailEvent): BusMutableLiveData<DealListVO> {
        return event.onSimilarButtonUpdated()
    }
}
