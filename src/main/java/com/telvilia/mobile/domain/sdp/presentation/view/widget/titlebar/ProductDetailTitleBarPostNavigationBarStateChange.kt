/*
 * Stateless function object that selects, from a NavigateTitleBarEvent, the bus of
 * NavigateTitleBarState values returned by onChangeTitleBarState. Being an object, the same
 * instance is reused wherever it is passed.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar

import com.telvilia.mobile.domain.sdp.presentation.event.activity.NavigateTitleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewstate.NavigateTitleBarState

private object ProductDetailTitleBarPostNavigationBarStateChange : (NavigateTitleBarEvent) -> LiveDataBus.BusMutableLiveData<NavigateTitleBarState> {
    override fun invoke(event: NavigateTitleBarEvent): LiveDataBus.BusMutableLiveData<NavigateTitleBarState> {
        return event.onChangeTitleBarState()
    }
}
