/*
 * Maps a PageEvent to the bus LiveData of SnackbarVO values returned by its showSnackBar call; as
 * a private object, only code in this source file can reach it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object ShowSnackBarFunction : (PageEvent) -> LiveDataBus.BusMutableLiveData<SnackbarVO> {
    override fun invoke(event: PageEvent) = event.showSnackBar()
}
