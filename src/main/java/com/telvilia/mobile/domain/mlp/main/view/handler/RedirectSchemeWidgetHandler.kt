/*
 * Handles a scheme-redirect widget at most once per instance. The first call sends the entity's
 * exposure log and, if the scheme is non-empty, emits MoveToScheme and then Finish through the
 * delegated view state.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import com.telvilia.mobile.common.dto.widget.MlpSchemeInfoEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class RedirectSchemeWidgetHandler : BaseSpecialWidgetHandler<MlpSchemeInfoEntity>(), ViewStateHolder by ViewStateHolderImpl() {
    override fun handleEntity(entity: MlpSchemeInfoEntity?) {
        // handled is set before any check, so a null entity or an empty scheme still makes every
        // later call return at once.
        if (handled) return
        handled = true

        // 로깅
        ComponentLogFacade.sendExposureLogs(entity?.loggingVO)

        // 스키마 처리
        entity?.scheme
            ?.nullIfEmpty()
            ?.let {
                mutableState.value = WidgetListContract.ViewState.MoveToScheme(it)
                mutableState.value = WidgetListContract.ViewState.Finish
            }
    }
}
