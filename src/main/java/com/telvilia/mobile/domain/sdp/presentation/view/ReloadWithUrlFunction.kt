/*
 * Maps a BodyEvent to the String-typed bus LiveData returned by its reloadWithUrl call, holding no
 * state between calls.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object ReloadWithUrlFunction : (BodyEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(event: BodyEvent) = event.reloadWithUrl()
}
