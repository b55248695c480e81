/*
 * Maps a ShareEvent to the Boolean bus channel returned by its reopenShare, as a function object
 * that holds no state.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ReopenShare : (ShareEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {
    override fun invoke(receiver: ShareEvent): LiveDataBus.BusMutableLiveData<Boolean> {
        return receiver.reopenShare()
    }
}
