/*
 * Maps a BodyEvent to the String-typed bus LiveData that its scrollBTFToScreenTop call returns, as
 * a stateless private singleton.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object ScrollBtfToScreenTopFunction : (BodyEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(event: BodyEvent) = event.scrollBTFToScreenTop()
}
