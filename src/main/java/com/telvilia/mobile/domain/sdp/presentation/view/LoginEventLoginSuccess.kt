/*
 * Selects the loginSuccess String bus channel from a given LoginEvent, returning exactly what
 * loginSuccess() returns, as a reusable stateless Function1 value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object LoginEventLoginSuccess: Function1<LoginEvent, BusMutableLiveData<String>> {

    override fun invoke(event: LoginEvent): BusMutableLiveData<String> {
        return event.loginSuccess()
    }

}
