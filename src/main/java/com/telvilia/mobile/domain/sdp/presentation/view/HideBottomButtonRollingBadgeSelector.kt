/*
 * Selects the Unit bus from a BodyEvent by calling hideBottomButtonRollingBadge. Unit carries no
 * data, so each emission is only a signal.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.Unit

internal object HideBottomButtonRollingBadgeSelector : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Unit> {
    override fun invoke(param: BodyEvent) = param.hideBottomButtonRollingBadge()
}
