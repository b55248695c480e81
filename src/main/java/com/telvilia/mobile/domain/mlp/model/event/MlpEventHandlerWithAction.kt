/*
 * Maps every event, whatever it is, to a HandleAction view state that carries the one action given
 * at construction.
 */
package com.telvilia.mobile.domain.mlp.model.event

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class MlpEventHandlerWithAction(private val action: ActionVO) : MlpEventHandler {
    override fun onEvent(event: MlpEvent): WidgetListContract.ViewState {
        return WidgetListContract.ViewState.HandleAction(action)
    }
}
