/*
 * Selects the Unit bus from a BodyEvent by calling showBottomButtonRollingBadge. It is the
 * counterpart of HideBottomButtonRollingBadgeSelector on the same event type.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.Unit

internal object ShowBottomButtonRollingBadgeSelector : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Unit> {
    override fun invoke(param: BodyEvent) = param.showBottomButtonRollingBadge()
}
