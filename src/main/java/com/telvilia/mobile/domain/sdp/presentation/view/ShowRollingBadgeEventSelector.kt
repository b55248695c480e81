/*
 * Selects a Unit bus from a BodyEvent by calling showBottomButtonRollingBadge, which is the same
 * member ShowBottomButtonRollingBadgeSelector calls.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.Unit

internal object ShowRollingBadgeEventSelector : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Unit> {
    override fun invoke(param: BodyEvent) = param.showBottomButtonRollingBadge()
}
