/*
 * Selects from an ActivityEvent the bus carrying SdpMultiNudgeBarVO values by calling
 * updateMultiNudgeBarData. The object holds no state, so its single instance can be reused
 * anywhere.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object UpdateMultiNudgeBarDataSelector :
    (ActivityEvent) -> LiveDataBus.BusMutableLiveData<SdpMultiNudgeBarVO> {
    override fun invoke(param: ActivityEvent) = param.updateMultiNudgeBarData()
}
