/*
 * Acts at once on each scheme widget it handles: it sends the widget's exposure logs, then
 * publishes the action of an MlpSchemeEntity built from the scheme. Back presses are left
 * unconsumed.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import com.telvilia.mobile.common.dto.widget.MlpSchemeInfoEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl

class LoadSchemeWidgetHandler : BaseSpecialWidgetHandler<MlpSchemeInfoEntity>(),
    ViewStateHolder by ViewStateHolderImpl() {


    override fun onWidgetHandled(widget: MlpSchemeInfoEntity?) {
        ComponentLogFacade.sendExposureLogs(widget?.loggingVO)

        // A null or empty scheme leaves the view state unchanged.
        widget?.scheme?.nullIfEmpty()?.let {
            mutableState.value = MlpSchemeEntity(it).action
        }
    }

}
