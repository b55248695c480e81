/*
 * Maps a ShareEvent to the ShareVO bus channel returned by its openShare, as a function object
 * that holds no state.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OpenShare : (ShareEvent) -> LiveDataBus.BusMutableLiveData<ShareVO> {
    override fun invoke(receiver: ShareEvent): LiveDataBus.BusMutableLiveData<ShareVO> {
        return receiver.openShare()
    }
}
