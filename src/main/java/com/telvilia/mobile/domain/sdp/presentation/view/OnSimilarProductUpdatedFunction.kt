/*
 * Stateless singleton mapping a ThumbnailEvent to the bus channel that carries
 * SimilarProductThumbnailReviewVO values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ThumbnailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object OnSimilarProductUpdatedFunction: ((ThumbnailEvent) -> BusMutableLiveData<SimilarProductThumbnailReviewVO>) {
    /**
     * Does nothing beyond calling onSimilarProductUpdated() on the given event and returning its
     * result unchanged.
     */
    override fun invoke(event: ThumbnailEvent): BusMutableLiveData<SimilarProductThumbnailReviewVO> {
        return event.onSimilarProductUpdated()
    }
}
