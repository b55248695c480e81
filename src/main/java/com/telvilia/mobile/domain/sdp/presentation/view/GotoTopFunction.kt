/*
 * Maps a BodyEvent to the String-typed bus LiveData that its gotoTop call returns, as a stateless
 * private function object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object GotoTopFunction : (BodyEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(event: BodyEvent) = event.gotoTop()
}
