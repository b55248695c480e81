/*
 * Declares the share channels: two Boolean flags, enabled and visible, and one carrying the
 * ShareVO share data.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData

interface ShareEvent {
    val shareEnabledEvent: BusMutableLiveData<Boolean>
    val shareDataEvent: BusMutableLiveData<ShareVO>
    val shareVisibleEvent: BusMutableLiveData<Boolean>
}
