/*
 * Maps a ShareEvent to the Boolean bus channel returned by onPopupWebViewShareWithOptionResult, an
 * event method whose name differs from this object's name.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object PopWebViewShareWithOptionResult : (ShareEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {
    override fun invoke(receiver: ShareEvent): LiveDataBus.BusMutableLiveData<Boolean> {
        return receiver.onPopupWebViewShareWithOptionResult()
    }
}
