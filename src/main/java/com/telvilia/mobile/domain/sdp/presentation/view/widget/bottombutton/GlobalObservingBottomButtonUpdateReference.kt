/*
 * Maps a PageEvent to the bus LiveData of BottomButtonItemDTO that its onBottomButtonUpdate() call
 * returns. It is a stateless singleton function value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object GlobalObservingBottomButtonUpdateReference : (PageEvent) -> LiveDataBus.BusMutableLiveData<BottomButtonItemDTO> {
    /**
     * Holds no state, so this one shared instance can serve every caller that needs this mapping.
     */
    override operator fun invoke(
        event: PageEvent
    ): LiveDataBus.BusMutableLiveData<BottomButtonItemDTO> =
        event.onBottomButtonUpdate()
}
