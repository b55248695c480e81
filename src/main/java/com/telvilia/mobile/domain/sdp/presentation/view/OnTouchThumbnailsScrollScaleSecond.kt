/*
 * Returns the same onThumbnailsScrollScale bus as OnTouchThumbnailsScrollScaleFirst; the two
 * objects differ only in identity, not in the stream they yield for a given BodyEvent.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ThumbnailScrollDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object OnTouchThumbnailsScrollScaleSecond : (BodyEvent) -> BusMutableLiveData<ThumbnailScrollDetailModel> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<ThumbnailScrollDetailModel> {
        return event.onThumbnailsScrollScale()
    }
}
