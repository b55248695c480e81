/*
 * Selects the String bus from a LoginEvent by calling login, exposing it as a reusable function
 * value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object LoginSelector : (LoginEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(param: LoginEvent) = param.login()
}
