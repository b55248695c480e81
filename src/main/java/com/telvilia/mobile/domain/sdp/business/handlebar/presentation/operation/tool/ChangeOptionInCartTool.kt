/*
 * Sends a request to change the option of an item already in the cart, then reports the outcome to
 * handle-bar listeners and to two optional callbacks. changeOptionByUrl extracts a nested url
 * query parameter and delegates to changeOptionInCart, which builds an optional business-type
 * header and subscribes to the use case. On success, exposure and implicit logs are sent, a
 * success event goes through HandleBarPool, any async refresh action is routed, and then the
 * callbacks fire with true. Both error paths post a failed event and fire the callbacks with
 * false. The result callback always runs before the completion callback.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool

import android.content.Context

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.business.handlebar.dto.HandleBarResponseImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.invokeCallbackByContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.data.model.ChangeOptionInCartResponse
import com.telvilia.mobile.domain.sdp.domain.ChangeOptionInCartUseCase
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.platform.rds.theme.Theme

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 장바구니 아이템 옵션 변경 처리 전용 Tool.
 */
class ChangeOptionInCartTool(
    private val context: Context,
    private val changeOptionInCartUseCase: ChangeOptionInCartUseCase,
    private val sharedViewModel: ProductDetailSharedViewModel?,
    private val onCompleteCallback: (() -> Unit)?,
    private val onResultCallback: ((Boolean) -> Unit)?
) {
    /**
     * Collects each subscription created by changeOptionInCart.
     */
    private val disposables = CompositeDisposable()

    fun changeOptionByUrl(url: String?, option: Map<String, Any?>?) {
        // A null url skips parsing, so targetUrl stays null and the failure branch runs.
        val targetUrl = url?.let { UrlUtil.getQueryParameter(it, "url") }
        if (targetUrl != null) {
            changeOptionInCart(targetUrl, option)
        } else {
            // This path reports failure only to the callbacks; unlike the use-case error paths, it
            // posts no failed HandleBarPool event.
            notifyCallbacks(isCallback = true, isSuccess = false)
        }
    }

    fun changeOptionInCart(url: String, option: Map<String, Any?>?) {
        val headers = buildBusinessTypeHeaders()
        // runCatching covers exceptions thrown synchronously while invoking or subscribing. Errors
        // emitted by the stream arrive in the subscribe error lambda instead. Both routes end in
        // onChangeOptionFailure.
        runCatching {
            val disposable = changeOptionInCartUseCase.invoke(url, option, headers).subscribe(
                { onChangeOptionSuccess(isCallback = true, it) },
                {
                    L.d(LOG_LABEL, "changeOptionInCart subscribe error", it)
                    onChangeOptionFailure(isCallback = true, isSuccess = false)
                }
            )
            disposables.add(disposable)
            disposable
        }.onFailure {
            L.d(LOG_LABEL, "changeOptionInCart failed", it)
            onChangeOptionFailure(isCallback = true, isSuccess = false)
        }
    }

    private fun buildBusinessTypeHeaders(): Map<String, CharSequence>? {
        val target = sharedViewModel?.optionLiveData?.value
        // The header is only added when the current option value parses to the RLUX theme; for any
        // other theme the request carries null headers.
        if (target.parseThemeSafely() != Theme.RLUX) return null

        val businessType = sharedViewModel?.dataStore?.property?.pageSession?.layout
        // An empty or missing layout also yields null rather than a header with an empty value.
        return businessType?.takeIf { it.isNotEmpty() }
            ?.let { mapOf(HEADER_BUSINESS_TYPE to it) }
    }

    private fun notifyCallbacks(isCallback: Boolean, isSuccess: Boolean) {
        // With isCallback false neither callback runs, which suppresses notification without
        // changing the event posted to HandleBarPool.
        if (isCallback) {
            onResultCallback?.invoke(isSuccess)
            onCompleteCallback?.invoke()
        }
    }

    private fun onChangeOptionSuccess(isCallback: Boolean, response: ChangeOptionInCartResponse) {
        processChangeResponse(response, isCallback, true)
    }

    private fun onChangeOptionFailure(isCallback: Boolean, isSuccess: Boolean) {
        HandleBarPool.invokeCallbackByContext(context, HandleBarResponseImpl.obtainFailedEvent(HandleBarEvent.EVENT_CART_CHANGE_OPTION_IN_CART, null))
        notifyCallbacks(isCallback, isSuccess)
    }

    private fun processChangeResponse(
        response: ChangeOptionInCartResponse,
        isCallback: Boolean,
        isSuccess: Boolean
    ) {
        val add2CartResponse = response.add2CartResponse
        ComponentLogFacade.sendExposureLogs(add2CartResponse.logging)
        ImplicitManager.getInstance()
            .trackEvent(context, add2CartResponse)
        HandleBarPool.invokeCallbackByContext(context, HandleBarResponseImpl.obtainSuccessEvent(HandleBarEvent.EVENT_CART_CHANGE_OPTION_IN_CART, add2CartResponse))
        // Refresh routing runs after the success event is posted and before the callbacks, so
        // listeners see the event before the completion callback fires.
        add2CartResponse.asyncParallelRefreshInfo?.let { EventRouter.routeAction(context, it) }

        if (isCallback) {
            notifyCallbacks(isCallback, isSuccess)
        }
    }

    companion object {
        private const val LOG_LABEL = "ChangeOptionInCartTool"
        private const val HEADER_BUSINESS_TYPE = "x-cp-pt-business-type"
    }
}
