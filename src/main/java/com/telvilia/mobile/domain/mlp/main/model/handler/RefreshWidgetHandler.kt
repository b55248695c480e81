/*
 * Processes a refresh action URI by reading its url, showLoading, timeout, success and fail query
 * parameters, requesting a widget list through the use case and turning the response into
 * view-state changes. On success, the response's refresh widget is combined with the current local
 * widgets into refresh info, which is emitted only when its mode is remote. Every other outcome
 * after the request starts goes through handleFailure, which logs a redirect reason. Both end
 * paths emit HideLoadingView last, after any MoveToScheme.
 */
package com.telvilia.mobile.domain.mlp.main.model.handler

import android.net.Uri
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.WidgetRefreshEntity
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.common.RefreshEntityMode
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.local.MlpWidgetRefreshInfoEntity
import com.telvilia.mobile.domain.mlp.extension.buildRefreshInfo
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.main.model.MlpActionHandler
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Handles the refresh widget action
 */
class RefreshWidgetHandler(
    private val useCase: CommonListUseCase,
    private val getWidgets: () -> List<CommonListEntity>,
    private val onStateChange: (WidgetListContract.ViewState) -> Unit
) : MlpActionHandler {

    companion object {
        private const val TAG = "RefreshWidgetHandler"
        /**
         * Used when the timeout parameter is absent, not a number or negative.
         */
        private const val DEFAULT_TIME_OUT_MILLIS = 3000L
    }

    override fun onMlpAction(uri: Uri?) {
        uri ?: return
        // A missing or empty url ends the action before any loading view is shown, so nothing
        // needs hiding.
        val url = uri.getQueryParameter("url")?.nullIfEmpty() ?: return

        // Loading shows unless the value is exactly "N", so an absent value, "n" or "no" still
        // show it; both end paths hide it regardless.
        if (uri.getQueryParameter("showLoading") != "N") {
            onStateChange(WidgetListContract.ViewState.ShowLoadingView)
        }

        // For example, timeout=5000 gives 5000, while timeout=-1 or timeout=abc gives 3000; zero
        // is kept.
        val timeoutMillis = uri.getQueryParameter("timeout")
            ?.toLongOrNull()?.takeIf { it >= 0L }
            ?: DEFAULT_TIME_OUT_MILLIS

        // An error from the request itself is reported as REFRESH_API_FAILED, while problems
        // inside a successful response get their own reasons in handleSuccess.
        useCase(CommonListUseCase.Param(url = url, timeoutMillis = timeoutMillis))
            .G(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> handleSuccess(uri, result) },
                { error -> handleFailure(uri, RedirectReason.REFRESH_API_FAILED, error) }
            )
    }

    private fun handleSuccess(uri: Uri, result: CommonListUseCase.Result) {
        val widgetList = result.list
        if (widgetList == null) {
            handleFailure(uri, RedirectReason.REFRESH_WIDGET_REMOTE_FAILED)
            return
        }

        val resultOperator = widgetList.createWidgetListOperator()
        // The response must hold a widget of the refresh view type that is a WidgetRefreshEntity;
        // a missing widget or one of another class counts as a remote failure.
        val widgetRefreshEntity = resultOperator.getWidgetByViewType(CommonViewType.MLP_WIDGET_REFRESH.value())
                as? WidgetRefreshEntity
            ?: run {
                handleFailure(uri, RedirectReason.REFRESH_WIDGET_REMOTE_FAILED)
                return
            }

        // Local widgets are read when the response arrives, not when the action started.
        val localEntity = getWidgets().createWidgetListOperator()
        val refreshEntity = widgetRefreshEntity.buildRefreshInfo(localEntity, resultOperator)

        if (refreshEntity != null) {
            // Non-null refresh info whose mode is not remote gets its own reason, separate from
            // the null case.
            if (refreshEntity.mode != RefreshEntityMode.REMOTE.value) {
                L.k(TAG, "invalid mode of widgetRefreshEntity from remote")
                handleFailure(uri, RedirectReason.REFRESH_WIDGET_INVALID_MODE)
            } else {
                notifySuccess(uri, refreshEntity)
            }
        } else {
            handleFailure(uri, RedirectReason.REFRESH_WIDGET_REMOTE_FAILED)
        }
    }

    /**
     * error stays null for failures found in response content rather than thrown by the request.
     */
    private fun handleFailure(uri: Uri?, reason: RedirectReason, error: Throwable? = null) {
        MlpContext.landingConfig?.logRedirect(null, reason)
        L.d(TAG, "onFail", error)
        // The fail scheme is emitted before HideLoadingView, and only when the parameter is
        // non-empty.
        uri?.getQueryParameter("fail")?.nullIfEmpty()?.let { failUrl ->
            onStateChange(WidgetListContract.ViewState.MoveToScheme(failUrl))
        }
        onStateChange(WidgetListContract.ViewState.HideLoadingView)
    }

    private fun notifySuccess(uri: Uri, refreshEntity: MlpWidgetRefreshInfoEntity) {
        L.b(TAG, "onSuccess")
        // The ordering is RefreshWidget first, then the optional success scheme, then hiding the
        // loading view.
        onStateChange(WidgetListContract.ViewState.RefreshWidget(refreshEntity))
        uri.getQueryParameter("success")?.nullIfEmpty()?.let { successUrl ->
            onStateChange(WidgetListContract.ViewState.MoveToScheme(successUrl))
        }
        onStateChange(WidgetListContract.ViewState.HideLoadingView)
    }
}
