/*
 * Singleton function object that takes a page event and returns its bottom-item button click live
 * data from the bus, so this selector can be passed around as a function value.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OnBottomItemButtonClickedRef : (PageEvent) -> LiveDataBus.BusMutableLiveData<RdsButtonWrapper>{
    override fun invoke(p1: PageEvent): LiveDataBus.BusMutableLiveData<RdsButtonWrapper> = p1.onBottomItemButtonClicked()
}
