/*
 * Bridges an HTTP callback into an RxJava SingleEmitter: a successful JsonResponse reaches
 * onSuccess, while transport errors, null bodies and unsuccessful responses each go as a Throwable
 * to the emitter's a.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.SingleEmitter

class AttachCallback : HttpResponseCallback<JsonResponse>() {
    /**
     * Must be assigned before the request fires, because both callbacks read it.
     */
    lateinit var emitter: SingleEmitter<JsonResponse>

    override fun onError(error: HttpNetworkError?) {
        emitter.a(error ?: Throwable("Something went wrong"))
    }

    override fun onResponse(response: JsonResponse?) {
        when {
            response == null -> emitter.a(Throwable("No Response returned"))
            !response.isSuccess -> emitter.a(Throwable("Failed with error : ${response.getrCode()}"))
            else -> emitter.onSuccess(response)
        }
    }
}
