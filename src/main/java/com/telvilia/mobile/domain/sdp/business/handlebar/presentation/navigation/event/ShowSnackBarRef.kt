/*
 * Singleton function object that takes a page event and returns its snack-bar bus live data of
 * snackbar view objects, so the channel can be passed as a function.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ShowSnackBarRef : (PageEvent) -> LiveDataBus.BusMutableLiveData<SnackbarVO>{
    override fun invoke(p1: PageEvent): LiveDataBus.BusMutableLiveData<SnackbarVO> = p1.showSnackBar()
}
