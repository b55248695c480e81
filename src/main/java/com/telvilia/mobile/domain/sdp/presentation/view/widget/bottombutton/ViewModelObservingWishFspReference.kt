/*
 * Maps a WishEvent to the ModularWidgetEntity bus LiveData that its onWishFSPFetched() call
 * returns. It is a stateless singleton function value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

/**
 * Each call asks the given event again, with nothing cached.
 */
internal object ViewModelObservingWishFspReference : (WishEvent) -> LiveDataBus.BusMutableLiveData<ModularWidgetEntity> {
    override operator fun invoke(
        event: WishEvent
    ): LiveDataBus.BusMutableLiveData<ModularWidgetEntity> =
        event.onWishFSPFetched()
}
