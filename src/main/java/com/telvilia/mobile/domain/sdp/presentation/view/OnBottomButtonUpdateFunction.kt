/*
 * Maps a PageEvent to the bus LiveData of BottomButtonItemDTO values returned by its
 * onBottomButtonUpdate call; the object keeps no state of its own.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object OnBottomButtonUpdateFunction : (PageEvent) -> LiveDataBus.BusMutableLiveData<BottomButtonItemDTO> {
    override fun invoke(event: PageEvent) = event.onBottomButtonUpdate()
}
