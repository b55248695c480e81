/*
 * Selects from a ToolTipEvent the bus carrying an OverLayerStrategyManager by calling
 * initOverLayerController. The object is stateless and implements a function type, so one shared
 * instance serves every caller.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ToolTipEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.OverLayerStrategyManager

internal object InitOverLayerControllerSelector : (ToolTipEvent) -> LiveDataBus.BusMutableLiveData<OverLayerStrategyManager> {
    override fun invoke(param: ToolTipEvent) = param.initOverLayerController()
}
