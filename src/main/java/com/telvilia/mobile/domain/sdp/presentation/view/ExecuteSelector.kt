/*
 * Selects the String bus from a ToolTipEvent by calling execute. Because the object implements a
 * function type, it can be passed as a selector.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ToolTipEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ExecuteSelector : (ToolTipEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(param: ToolTipEvent) = param.execute()
}
