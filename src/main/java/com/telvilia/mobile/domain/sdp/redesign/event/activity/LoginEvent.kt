/*
 * Declares two String channels, one for login status and one for logout.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData

interface LoginEvent {
    val loginStatusEvent: BusMutableLiveData<String>
    val logoutEvent: BusMutableLiveData<String>
}
