/*
 * Turns a callback-based IRequest into an RxJava Observable of SdpResponse. Each subscription
 * copies the request and creates a Callback that serves as both the HTTP response callback and the
 * Disposable handed to the observer. The copy is executed only if the observer did not dispose
 * during onSubscribe. The callback sends each parse event as a Parse item, sends a response as a
 * Success item followed by completion, and sends network errors to onError. Disposing the callback
 * cancels the copied request.
 */
package com.telvilia.mobile.domain.sdp.data.network

import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.HttpRequestVO

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class RequestEnqueueObservable2<T>(originalReq: IRequest) :
    Observable<SdpResponse>() {
    private val request: IRequest = originalReq

    override fun subscribeActual(observer: Observer<in SdpResponse>)
    {
        // Each subscription executes the result of copy(), never the stored request itself.
        val copied = request.copy()!!
        Callback<T>(copied, observer).also {
            observer.onSubscribe(it)
            // An observer that disposes inside onSubscribe prevents the request from running at
            // all.
            if (!it.isDisposed)
                copied.execute(it)
        }
    }

    private class Callback<T>(
            private val request: IRequest,
            private val observer: Observer<in SdpResponse>
        )
        : HttpResponseCallback<T>(), Disposable {
        /**
         * Volatile so that a write from dispose() is seen by whichever thread delivers the
         * response.
         */
        @Volatile
        private var disposed : Boolean = false
        /**
         * Set just before onComplete, so a later exception goes to the global RxJava handler
         * instead of producing a second terminal event.
         */
        private var terminated : Boolean = false

        override fun dispose() {
            disposed = true
            request.cancel()
        }

        override fun isDisposed() : Boolean =
            disposed

        override fun onError(error: HttpNetworkError) {
            // Errors from a user-cancelled request are dropped, so this path delivers no terminal
            // event.
            if (request.isUserCanceled) return
            try {
                observer.onError(error)
            } catch (inner: Throwable) {
                // If the observer's onError throws, fatal errors are rethrown; otherwise both
                // errors are combined and sent to the global handler.
                Exceptions.throwIfFatal(inner)
                CompositeException(error, inner)
                    .apply(RxJavaPlugins::onError)
            }
        }

        override fun onParse(headerCode: Int, headerFields: Map<*, *>?, data: ByteArray?, receivedLength: Long, request: HttpRequestVO?) =
            super.onParse(headerCode, headerFields, data, receivedLength, request)
                .also {
                    // Every parse callback also emits a Parse item, while the superclass result is
                    // returned unchanged.
                    observer.onNext(
                        SdpResponse.Parse(headerCode, headerFields, data, receivedLength, request)
                    )
                }

        override fun onResponse(response: T) {
            // already canceled
            if (disposed) return
            try {
                // packaging
                observer.onNext(SdpResponse.Success(response))
                // If the observer disposed during onNext, onComplete is skipped.
                if (disposed) return
                terminated = true
                // successfully finished
                observer.onComplete()
            } catch (inner: Throwable) {
                Exceptions.throwIfFatal(inner)
                if (terminated) {
                    RxJavaPlugins.onError(inner)
                } else {
                    // Before termination, an exception from onNext becomes onError unless the
                    // observer has already disposed.
                    if (!disposed) {
                        try {
                            observer.onError(inner)
                        } catch (nested: Throwable) {
                            Exceptions.throwIfFatal(nested)
                            CompositeException(inner, nested)
                                .apply(RxJavaPlugins::onError)
                        }
                    }
                }
            }
        }
    }
}
