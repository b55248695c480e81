/*
 * Runs the API, landing and payment POST requests as RxJava Singles and delivers their outcomes to
 * the caller's callbacks on the Android main thread. Every request goes through the same three
 * steps: dispose the previous request, build a Network.post call with shared headers and no auth
 * check, then route the result through a handle method. The handle methods split results three
 * ways: success, server failure (DTO with no Throwable) and transport error (Throwable with no
 * DTO). The interactor keeps one requestDisposable for all three request kinds, and cancel clears
 * it.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.order.dto.OneClickPurchasePaymentVO
import com.telvilia.mobile.domain.order.model.interactor.JsonOneClickPurchasePaymentResponseDTO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.JsonOneTouchPurchaseDTO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseApiV0
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseLandingVO
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OneTouchPurchaseInteractorImpl : OneTouchPurchaseInteractor {
    /**
     * All three request kinds share this handle, so starting any request drops whichever request
     * is still in flight, and only one callback set can be pending.
     */
    private var requestDisposable: Disposable? = null
    private var extraDisposable: Disposable? = null
    private var auxDisposable: Disposable? = null

    override fun requestApi(
        requestUri: String,
        requestParam: Map<String, Any>?,
        onSuccess: (OneTouchPurchaseApiV0) -> Unit,
        onFailed: (JsonOneTouchPurchaseApiDTO?, Throwable?) -> Unit) {
        // Disposing first keeps a stale response from reaching its callbacks after a newer request
        // has started.
        requestDisposable?.dispose()

        // The observable is wrapped as a Single, subscribed on Schedulers.b() and observed on the
        // main thread, so both callbacks can update views.
        requestDisposable = Single.fromObservable(
            Network.post(requestUri, JsonOneTouchPurchaseApiDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable()
        ).subscribeOn(Schedulers.b())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dto -> handleApiResponse(onFailed, onSuccess, dto) }) { e ->
                handleApiError(onFailed, e)
            }
    }

    override fun requestLanding(
        requestUri: String,
        requestParam: Map<String, Any>?,
        interceptor: List<Interceptor<Any>>,
        onSuccess: (OneTouchPurchaseLandingVO) -> Unit,
        onFailed: (JsonOneTouchPurchaseDTO?, Throwable?) -> Unit) {
        requestDisposable?.dispose()

        // Same pipeline as requestApi, but the response is parsed as JsonOneTouchPurchaseDTO and
        // the caller's interceptors are attached.
        requestDisposable = Single.fromObservable(
            Network.post(requestUri, JsonOneTouchPurchaseDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(interceptor)
                .excludeAuthCheck(true)
                .buildObservable()
        ).subscribeOn(Schedulers.b())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dto -> handleLandingResponse(onFailed, onSuccess, dto) }) { e ->
                handleLandingError(onFailed, e)
            }
    }

    override fun requestPayment(
        requestUri: String,
        requestParam: Map<String, Any>?,
        onSuccess: (OneClickPurchasePaymentVO) -> Unit,
        onFailed: (JsonOneClickPurchasePaymentResponseDTO?, Throwable?) -> Unit) {
        requestDisposable?.dispose()

        // Same pipeline again, but the response is parsed as
        // JsonOneClickPurchasePaymentResponseDTO.
        requestDisposable = Single.fromObservable(
            Network.post(requestUri, JsonOneClickPurchasePaymentResponseDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable()
        ).subscribeOn(Schedulers.b())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dto -> handlePaymentResponse(onFailed, onSuccess, dto) }) { e ->
                handlePaymentError(onFailed, e)
            }
    }

    /**
     * A null dto makes isSuccess() evaluate to null, which falls into the else branch, so the
     * caller receives onFailed(null, null).
     */
    private fun handlePaymentResponse(onFailed: (JsonOneClickPurchasePaymentResponseDTO?, Throwable?) -> Unit, onSuccess: (OneClickPurchasePaymentVO) -> Unit, dto: JsonOneClickPurchasePaymentResponseDTO?) {
        when (dto?.isSuccess()) {
            true -> {
                onSuccess(dto.rData)
            }
            else -> {
                onFailed(dto, null)
            }
        }
    }

    /**
     * Network or parsing errors reach the caller with no DTO, only the Throwable.
     */
    private fun handlePaymentError(onFailed: (JsonOneClickPurchasePaymentResponseDTO?, Throwable?) -> Unit, e: Throwable) {
        onFailed(null, e)
    }

    private fun handleApiError(onFailed: (JsonOneTouchPurchaseApiDTO?, Throwable?) -> Unit, e: Throwable) {
        onFailed(null, e)
    }

    /**
     * A successful response without rData becomes a failure with a new Throwable, so onSuccess
     * never receives null. An unsuccessful response is passed through as the DTO with no
     * Throwable.
     */
    private fun handleApiResponse(onFailed: (JsonOneTouchPurchaseApiDTO?, Throwable?) -> Unit, onSuccess: (OneTouchPurchaseApiV0) -> Unit, dto: JsonOneTouchPurchaseApiDTO?) {
        when (dto?.isSuccess()) {
            true -> {
                dto.rData?.let {
                    onSuccess(it)
                } ?: onFailed(null, Throwable("rData missing error"))
            }
            else -> {
                onFailed(dto, null)
            }
        }
    }

    private fun handleLandingError(onFailed: (JsonOneTouchPurchaseDTO?, Throwable?) -> Unit, e: Throwable) {
        onFailed(null, e)
    }

    /**
     * Mirrors handleApiResponse, but reads the payload through JsonOneTouchPurchaseDTO's rdata
     * property.
     */
    private fun handleLandingResponse(onFailed: (JsonOneTouchPurchaseDTO?, Throwable?) -> Unit, onSuccess: (OneTouchPurchaseLandingVO) -> Unit, dto: JsonOneTouchPurchaseDTO?) {
        when (dto?.isSuccess()) {
            true -> {
                dto.rdata?.let {
                    onSuccess(it)
                } ?: onFailed(null, Throwable("rData missing error"))
            }
            else -> {
                onFailed(dto, null)
            }
        }
    }

    /**
     * Disposes all three handles and sets them to null, so a later request starts from a clean
     * state and a second cancel does nothing further.
     */
    override fun cancel() {
        requestDisposable?.dispose()
        auxDisposable?.dispose()
        extraDisposable?.dispose()

        requestDisposable = null
        auxDisposable = null
        extraDisposable = null
    }
}
