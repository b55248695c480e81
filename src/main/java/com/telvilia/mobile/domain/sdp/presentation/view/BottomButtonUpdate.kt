/*
 * Maps a PageEvent to the bus channel returned by its onBottomButtonUpdate, which carries
 * BottomButtonItemDTO values. Because it is a function object, it can be passed wherever such a
 * lookup is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object BottomButtonUpdate : (PageEvent) -> LiveDataBus.BusMutableLiveData<BottomButtonItemDTO> {
    override fun invoke(receiver: PageEvent): LiveDataBus.BusMutableLiveData<BottomButtonItemDTO> {
        return receiver.onBottomButtonUpdate()
    }
}
