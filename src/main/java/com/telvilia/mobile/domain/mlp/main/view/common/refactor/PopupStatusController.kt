/*
 * Adapts the main list status controller for a popup: the handler's empty view is hidden as soon
 * as the controller is built, and empty modes are never shown. A FAIL mode is reported as
 * ClosePopup on the delegated view-state holder. Loading and footer behavior are inherited
 * unchanged.
 */
package com.telvilia.mobile.domain.mlp.main.view.common.refactor

import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListContainer
import com.telvilia.mobile.domain.mlp.main.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.mlp.main.view.handler.RecyclerSectionViewCreateHandler

class PopupStatusController(
    handler: RecyclerSectionViewCreateHandler,
    viewContainer: MlpWidgetListContainer
) : MainListStatusController(handler, viewContainer), ViewStateHolder by ViewStateHolderImpl() {

    init {
        handler.hideEmptyView()
    }

    override fun updateEmptyMode(mode: SectionListEmptyView.EmptyMode) {
        // Every other mode is ignored, and handler.setEmptyMode is never called.
        if (mode == SectionListEmptyView.EmptyMode.FAIL) {
            mutableState.postValue(WidgetListContract.ViewState.ClosePopup)
        }
    }

}
