/*
 * Selects the Int bus from a BodyEvent by calling onUpdateWishItemGap, which is the same member
 * OnUpdateWishItemGapSelector calls.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OnUpdateWishItemGapCopySelector : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Int> {
    override fun invoke(param: BodyEvent) = param.onUpdateWishItemGap()
}
