/*
 * Keeps the first scheme widget it receives and, on the first back press after that, logs its
 * exposure and asks the screen to move to its scheme.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import com.telvilia.mobile.common.dto.widget.MlpSchemeInfoEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class LoadSchemeOnBackWidgetHandler : BaseSpecialWidgetHandler<MlpSchemeInfoEntity>(),
    ViewStateHolder by ViewStateHolderImpl() {

    private var schemeInfo: MlpSchemeInfoEntity? = null

    override fun onWidgetHandled(widget: MlpSchemeInfoEntity?) {
        // Later widgets are ignored, but a null widget leaves the slot open for the next one.
        if (schemeInfo != null) return

        schemeInfo = widget
    }

    override fun onBackPressed(): Boolean {
        if (handled) return false

        val info = schemeInfo ?: return false

        handled = true

        ComponentLogFacade.sendExposureLogs(info.loggingVO)

        // True only when a non-empty scheme was emitted. Otherwise back goes on as normal, yet
        // handled stays set.
        return info.scheme?.nullIfEmpty()?.let {
            mutableState.value = WidgetListContract.ViewState.MoveToScheme(it)
        } != null
    }
}
