/*
 * Singleton function object that takes a page event and returns its nudge-bar bus live data of
 * snack bar parameters, so it can be handed around as a function value.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import com.telvilia.mobile.domain.sdp.dto.SnackBarParamVO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ShowNudgeBarRef : (PageEvent) -> LiveDataBus.BusMutableLiveData<SnackBarParamVO>{
    override fun invoke(p1: PageEvent): LiveDataBus.BusMutableLiveData<SnackBarParamVO> = p1.showNudgeBar()
}
