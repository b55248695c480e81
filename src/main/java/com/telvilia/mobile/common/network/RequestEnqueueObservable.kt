/*
 * Wraps one IRequest as an RxJava Observable. Each subscription copies the request, gives the
 * observer a CallCallback as its Disposable, and executes the copy only if the observer has not
 * disposed it during onSubscribe. CallCallback turns responses into onNext followed by onComplete,
 * or into onError. It drops signals once disposed and sends errors that cannot reach the observer
 * to RxJavaPlugins.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.response.BaseHttpResponseCallback
import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class RequestEnqueueObservable<RESPONSE : JsonResponse>(
    private var request: IRequest,
    private var errorHandler: ResponseErrorDataHandler?
) : Observable<RESPONSE>() {

    override fun subscribeActual(observer: Observer<in RESPONSE>) {
        // A fresh copy per subscription lets each subscriber run its own request. The !! throws if
        // copy returns null.
        val clonedRequest = request.copy()!!
        val callback = CallCallback<RESPONSE>(clonedRequest, observer, errorHandler)
        observer.onSubscribe(callback)
        if (!callback.isDisposed) {
            clonedRequest.execute(callback)
        }
    }

    private class CallCallback<T : JsonResponse>(private val request: IRequest, private val observer: Observer<in T>, handler: ResponseErrorDataHandler?)
        : BaseHttpResponseCallback<T>(handler), Disposable {

        private var disposed = false

        private var completed = false


        /**
         * The base class processes the response and may call handleSuccess. onComplete follows
         * only if nothing threw and the callback was not disposed meanwhile.
         */
        override fun onResponse(response: JsonResponse?) {
            if (disposed) return

            try {
                super.onResponse(response)

                if (!disposed) {
                    completed = true
                    observer.onComplete()
                }
            } catch (t: Throwable) {
                Exceptions.throwIfFatal(t)
                // If onComplete itself threw, the observer has already terminated, so the error
                // can only go to the global handler.
                if (completed) {
                    RxJavaPlugins.onError(t)
                } else if (!disposed) {
                    try {
                        observer.onError(t)
                    } catch (inner: Throwable) {
                        Exceptions.throwIfFatal(inner)
                        RxJavaPlugins.onError(CompositeException(t, inner))
                    }

                }
            }
        }

        override fun handleSuccess(response: JsonResponse) {
            observer.onNext(response as T)
        }

        override fun dispose() {
            disposed = true
            request.cancel()
        }

        override fun isDisposed(): Boolean = disposed

        /**
         * A request cancelled by the user emits nothing, and a null error is delivered as a
         * NullPointerException.
         */
        override fun onError(error: HttpNetworkError?) {
            if (request.isUserCanceled) {
                return
            }

            try {
                observer.onError(error ?: NullPointerException())
            } catch (inner: Throwable) {
                Exceptions.throwIfFatal(inner)
                RxJavaPlugins.onError(CompositeException(error ?: Throwable(), inner))

            }

        }
    }


}
