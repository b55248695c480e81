/*
 * Selects the loginWithParam bus channel, which carries EventInfo values, from a given LoginEvent,
 * returning what loginWithParam() returns as a reusable stateless Function1.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object LoginEventLoginWithParam: Function1<LoginEvent, BusMutableLiveData<EventInfo>> {

    override fun invoke(event: LoginEvent): BusMutableLiveData<EventInfo> {
        return event.loginWithParam()
    }

}
