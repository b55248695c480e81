/*
 * Selects the Int bus from a BodyEvent by calling onUpdateWishItemGap, so a caller can observe
 * that value through a function-typed selector.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OnUpdateWishItemGapSelector : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Int> {
    override fun invoke(param: BodyEvent) = param.onUpdateWishItemGap()
}
