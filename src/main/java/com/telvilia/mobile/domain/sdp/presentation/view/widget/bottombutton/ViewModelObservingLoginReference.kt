/*
 * Maps a LoginEvent to the String bus LiveData that its login() call returns. It is a stateless
 * singleton function value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ViewModelObservingLoginReference : (LoginEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override operator fun invoke(
        event: LoginEvent
    ): LiveDataBus.BusMutableLiveData<String> =
        event.login()
}
