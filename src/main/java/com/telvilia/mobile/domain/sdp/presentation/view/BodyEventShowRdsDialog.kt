/*
 * Selects the showRdsDialog bus channel, which carries PopupTemplateVO values, from a given
 * BodyEvent rather than an ActivityEvent; the stateless object serves as a reusable Function1.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object BodyEventShowRdsDialog: Function1<BodyEvent, BusMutableLiveData<PopupTemplateVO>> {
    override fun invoke(event: BodyEvent): BusMutableLiveData<PopupTemplateVO> {
        return event.showRdsDialog()
    }
}
