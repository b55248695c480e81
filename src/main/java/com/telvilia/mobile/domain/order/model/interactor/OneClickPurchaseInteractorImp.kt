/*
 * Runs the one-click purchase requests through the app's Network builder wrapped in RxJava Singles
 * and turns each outcome into a success or failure callback. The URL, purchase and payment calls
 * share one disposable field, so starting any of them disposes whichever of those is still
 * running, and only the latest call's callbacks fire. requestGet keeps its own field and runs
 * alongside them. Each response handler checks isSuccess first, then checks rData where its type
 * allows null. cancel disposes every stored subscription.
 */
package com.telvilia.mobile.domain.order.model.interactor

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.order.dto.OneClickPurchasePaymentVO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseResponseVO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseUrlVO
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OneClickPurchaseInteractorImp : OneClickPurchaseInteractor {

    /**
     * Holds the subscription of whichever of the URL, purchase or payment requests started last.
     */
    private var disposable: Disposable? = null
    private var getDisposable: Disposable? = null
    private var paymentDisposable: Disposable? = null

    override fun requestPurchaseUrl(requestUri: String,
                                    onSuccess: (onSuccess: OneClickPurchaseUrlVO) -> Unit,
                                    onFailed: (jsonResponse: JsonOneClickPurchaseApiDTO?, e: Throwable?) -> Unit) {
        // Disposing here drops a pending URL, purchase or payment request, so that its callbacks
        // never run after this new call.
        disposable?.dispose()
        // Single.fromObservable signals an error if the observable completes without an item, so
        // that case reaches onUrlError instead of onUrlResponse.
        val single = Single.fromObservable(Network.post(requestUri, JsonOneClickPurchaseApiDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(null)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable())

        disposable = single
                .v(Schedulers.b())
                .o(AndroidSchedulers.mainThread())
                .subscribe({ onUrlResponse(onFailed, onSuccess, it) }
                ) { e -> onUrlError(onFailed, e) }
    }

    private fun onUrlResponse(onFailed: (jsonResponse: JsonOneClickPurchaseApiDTO?, e: Throwable?) -> Unit,
                              onSuccess: (onSuccess: OneClickPurchaseUrlVO) -> Unit,
                              dto: JsonOneClickPurchaseApiDTO) {
        // There are three outcomes: a server-reported failure passes the parsed dto with a null
        // throwable, success without rData passes null with a new Throwable, and otherwise the
        // data goes to onSuccess. For example, isSuccess true with rData null gives onFailed(null,
        // Throwable("rData missing error")).
        if (!dto.isSuccess()) {
            onFailed.invoke(dto, null)
        } else {
            val data = dto.rData
            if (data == null) {
                onFailed.invoke(null, Throwable("rData missing error"))
            } else {
                onSuccess.invoke(data)
            }
        }
    }

    /**
     * Errors from the Single carry no dto, so onFailed always receives null for it here.
     */
    private fun onUrlError(onFailed: (jsonResponse: JsonOneClickPurchaseApiDTO?, e: Throwable?) -> Unit,
                           e: Throwable) {
        onFailed.invoke(null, e)
    }

    override fun requestOneClickPurchase(requestUri: String, requestParam: Map<String, Any>?,
                                         interceptor: List<Interceptor<Any>>,
                                         onSuccess: (onSuccess: OneClickPurchaseResponseVO) -> Unit,
                                         onFailed: (jsonResponse: JsonOneClickPurchaseResponseDTO?, e: Throwable?) -> Unit) {
        // Uses the same shared field as requestPurchaseUrl, so a purchase started during a URL
        // request cancels that request.
        disposable?.dispose()

        val single = Single.fromObservable(Network.post(requestUri, JsonOneClickPurchaseResponseDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(interceptor)
                .excludeAuthCheck(true)
                .buildObservable())
        disposable = single
                .v(Schedulers.b())
                .o(AndroidSchedulers.mainThread())
                .subscribe({ onPurchaseResponse(onFailed, onSuccess, it) }
                ) { e -> onPurchaseError(onFailed, e) }

    }

    private fun onPurchaseResponse(
            onFailed: (jsonResponse: JsonOneClickPurchaseResponseDTO?, e: Throwable?) -> Unit,
            onSuccess: (onSuccess: OneClickPurchaseResponseVO) -> Unit, dto: JsonOneClickPurchaseResponseDTO) {
        // Follows the same three-way split as onUrlResponse: a failed status keeps the dto, a
        // missing rData becomes a Throwable, and anything else goes to onSuccess.
        if (!dto.isSuccess()) {
            onFailed.invoke(dto, null)
        } else {
            val data = dto.rData
            if (data == null) {
                onFailed.invoke(null, Throwable("rData missing error"))
            } else {
                onSuccess.invoke(data)
            }
        }
    }

    private fun onPurchaseError(onFailed: (jsonResponse: JsonOneClickPurchaseResponseDTO?, e: Throwable?) -> Unit,
                                e: Throwable) {
        onFailed.invoke(null, e)
    }

    /**
     * Disposes the three stored subscriptions and clears the fields. A second call does nothing
     * more, since the safe calls skip the null fields.
     */
    override fun cancel() {
        disposable?.dispose()
        paymentDisposable?.dispose()
        getDisposable?.dispose()
        disposable = null
        paymentDisposable = null
        getDisposable = null
    }

    override fun requestGet(apiUrl: String) {
        // Only a previous GET is disposed here; URL, purchase and payment requests keep running.
        getDisposable?.dispose()
        val single = Single.fromObservable(Network.get(apiUrl, JsonEmptyResponseDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .addQueryParameters(null)
                .payloadEntity(null)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable())

        // The caller gets no callback for this request, whether it succeeds or fails.
        getDisposable = single
                .v(Schedulers.b())
                .o(AndroidSchedulers.mainThread())
                .subscribe({ onEmptyResponse(it) }
                ) { onGetError(it) }
    }

    private fun onEmptyResponse(dto: JsonEmptyResponseDTO) {
        // The response is ignored
    }

    private fun onGetError(e: Throwable) {
        // Errors are ignored
    }

    override fun requestPurchasePayment(requestUri: String, requestParam: Map<String, Any>?,
                                        onSuccess: (onSuccess: OneClickPurchasePaymentVO) -> Unit,
                                        onFailed: (jsonResponse: JsonOneClickPurchasePaymentResponseDTO?, e: Throwable?) -> Unit) {
        // Also drops a running URL or purchase request, since all three share disposable.
        disposable?.dispose()
        val single = Single.fromObservable(Network.post(requestUri, JsonOneClickPurchasePaymentResponseDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable())
        disposable = single
                .v(Schedulers.b())
                .o(AndroidSchedulers.mainThread())
                .subscribe({ onPaymentResponse(onFailed, onSuccess, it) },
                        { onPaymentError(onFailed, it) })
    }

    private fun onPaymentError(onFailed: (jsonResponse: JsonOneClickPurchasePaymentResponseDTO?, e: Throwable?) -> Unit,
                               e: Throwable) {
        onFailed.invoke(null, e)
    }

    /**
     * There is no rData null check because rData is non-null in the dto's type, so any successful
     * status goes straight to onSuccess.
     */
    private fun onPaymentResponse(
            onFailed: (jsonResponse: JsonOneClickPurchasePaymentResponseDTO?, e: Throwable?) -> Unit,
            onSuccess: (OneClickPurchasePaymentVO) -> Unit, dto: JsonOneClickPurchasePaymentResponseDTO) {
        if (!dto.isSuccess()) {
            onFailed.invoke(dto, null)
        } else {
            onSuccess.invoke(dto.rData)
        }
    }

}
