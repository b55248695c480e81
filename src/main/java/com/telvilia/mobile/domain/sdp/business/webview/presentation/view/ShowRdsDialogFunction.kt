/*
 * Singleton Function1 that returns the bus LiveData of PopupTemplateVO values from a BodyEvent's
 * showRdsDialog, so callers can pass this channel lookup as a function value.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ShowRdsDialogFunction : Function1<BodyEvent, BusMutableLiveData<PopupTemplateVO>> {
    override fun invoke(callSite: BodyEvent): BusMutableLiveData<PopupTemplateVO> = callSite.showRdsDialog()
}
