/*
 * Maps an ActivityEvent to the bus channel returned by its onBundleOptionChanged, which carries
 * SelectedBundleListItemWrapper values. Callers pass this object instead of calling the event
 * method themselves.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.SelectedBundleListItemWrapper
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object BundleOptionChanged : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<SelectedBundleListItemWrapper> {
    override fun invoke(receiver: ActivityEvent): LiveDataBus.BusMutableLiveData<SelectedBundleListItemWrapper> {
        return receiver.onBundleOptionChanged()
    }
}
