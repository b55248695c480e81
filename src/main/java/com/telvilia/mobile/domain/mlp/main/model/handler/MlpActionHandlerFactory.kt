/*
 * Turns an action string into the handler that will process it, and hands the shared widget
 * supplier and view-state callback to whichever handler it builds.
 */
package com.telvilia.mobile.domain.mlp.main.model.handler

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.entity.MlpAction
import com.telvilia.mobile.domain.mlp.main.model.MlpActionHandler
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

/**
 * Factory for creating MLP action handlers
 */
class MlpActionHandlerFactory(
    private val useCase: CommonListUseCase?,
    private val getWidgets: () -> List<CommonListEntity>,
    private val onStateChange: (WidgetListContract.ViewState) -> Unit
) {
    /**
     * Returns null for a null or unknown action, and also for the refresh action when no use case
     * was supplied, so callers must treat null as nothing to do.
     */
    fun createHandler(action: String?): MlpActionHandler? = when (action) {
        MlpAction.RefreshWidget.value -> useCase?.let { 
            RefreshWidgetHandler(it, getWidgets, onStateChange) 
        }
        MlpAction.SelectWidget.value -> SelectWidgetHandler(getWidgets, onStateChange)
        else -> null
    }
}
