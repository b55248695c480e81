/*
 * Selects the onThumbnailsScrollScale bus of a BodyEvent, carrying ThumbnailScrollDetailModel
 * values; OnTouchThumbnailsScrollScaleSecond returns the very same bus, so both selectors observe
 * identical emissions.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ThumbnailScrollDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object OnTouchThumbnailsScrollScaleFirst : (BodyEvent) -> BusMutableLiveData<ThumbnailScrollDetailModel> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<ThumbnailScrollDetailModel> {
        return event.onThumbnailsScrollScale()
    }
}
