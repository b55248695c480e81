/*
 * Handles a successful remote widget-refresh call and publishes a RefreshWidget view state through
 * the attached MlpActionHandlerImpl. It finds the refresh widget in the remote list and combines
 * it with the handler's current widgets through buildRefreshInfo. Only REMOTE mode is accepted. A
 * missing list, a missing refresh widget or a wrong mode is logged as a redirect reason and stops.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.WidgetRefreshEntity
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.common.RefreshEntityMode
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.buildRefreshInfo
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.functions.Consumer

@Suppress("ComplexMethod", "NestedBlockDepth")
private class RefreshWidgetRemoteSuccessConsumer : Consumer<CommonListUseCase.Result> {

    /**
     * Must be assigned before accept is called; reading it uninitialized throws.
     */
    lateinit var actionHandler: MlpActionHandlerImpl

    private fun handleResult(result: CommonListUseCase.Result) {
        val list = result.list

        if (list == null) {
            MlpContext.landingConfig?.logRedirect(null, RedirectReason.REFRESH_WIDGET_REMOTE_FAILED)
            return
        }

        val remoteWidgetListEntityWrapper = createWidgetListOperator(list)

        // The remote list must contain a widget of the refresh view type that is a
        // WidgetRefreshEntity; otherwise REFRESH_WIDGET_REMOTE_FAILED is logged.
        val refreshWidgetEntity =
                remoteWidgetListEntityWrapper.getWidgetByViewType(CommonViewType.MLP_WIDGET_REFRESH.value())
                        as? WidgetRefreshEntity ?: run {
                    MlpContext.landingConfig?.logRedirect(null, RedirectReason.REFRESH_WIDGET_REMOTE_FAILED)
                    return
                }

        // A null widget manager is treated as an empty local list rather than an error.
        val localWidgetListEntityWrapper = createWidgetListOperator(actionHandler.widgetListManager?.widgets ?: listOf())

        // A null result from buildRefreshInfo stops silently, with no redirect log, unlike the
        // other failure paths.
        val refreshInfoEntity = buildRefreshInfo(refreshWidgetEntity, localWidgetListEntityWrapper, remoteWidgetListEntityWrapper)
                ?: return

        if (refreshInfoEntity.mode != RefreshEntityMode.REMOTE.value) {
            L.warn("MlpActionHandlerImpl", "invalid mode of widgetRefreshEntity from remote")
            MlpContext.landingConfig?.logRedirect(null, RedirectReason.REFRESH_WIDGET_INVALID_MODE)
            return
        }

        // Writing through the handler's mutableState sends the state to the same holder that
        // onMlpAction writes to.
        actionHandler.mutableState.value =
                WidgetListContract.ViewState.RefreshWidget(
                        refreshInfoEntity
                )

    }

    override fun accept(t: CommonListUseCase.Result) {
        handleResult(t)
    }
}
