/*
 * Turns a snackbar widget into a ShowSnackBar view state. Every non-null entity is
 * exposure-logged, but only the bottom-snackbar view type with a snackBar payload emits state.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import com.telvilia.mobile.common.dto.widget.SnackBarEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class SnackBarWidgetHandler: BaseSpecialWidgetHandler<SnackBarEntity>(), ViewStateHolder by ViewStateHolderImpl() {
    override fun handleEntity(entity: SnackBarEntity?) {
        entity ?: return
        ComponentLogFacade.sendExposureLogs(entity.loggingVO)

        if (entity.viewType != "MLP_BOTTOM_SNACKBAR") return

        entity.snackBar?.let { snackBar ->
            // 노출 시간: -1 짧게, 0 길게
            mutableState.value = WidgetListContract.ViewState.ShowSnackBar(snackBar, if (entity.duration == "short") -1 else 0)
        }
    }
}
