/*
 * Adds a signature header to each outgoing OkHttp request, computed by the signature SDK from the
 * request's method, full URL and current headers. A feature flag, read on every request, can turn
 * signing off so the request passes through unchanged.
 */
package com.telvilia.mobile.common.network.Interceptor

import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.featureflagmap.getFeatureFlag
import com.telvilia.mobile.signature.SignatureSdkFacade
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class SignatureHeaderOkHttpInterceptor @Inject constructor(
    private val signatureSdkFacade: SignatureSdkFacade
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val disableSignatureVerification = CommonFeatureFlag.disableSignatureVerificationKey.getFeatureFlag()
        if (disableSignatureVerification) {
            return chain.proceed(request)
        }

        val signature = signatureSdkFacade.generateSignature(
            params = SignatureSdkFacade.Params(
                method = request.method(),
                url = request.url().toString(),
                headers = request.headers().let { h -> (0 until h.size()).map { h.name(it) to h.value(it) } }.toMap()
            )
        )

        val newRequest = request
            .newBuilder()
            .header(HEADER_NAME, signature)
            .build()
        return chain.proceed(newRequest)
    }

    companion object {
        private const val HEADER_NAME = "x-cp-s"
    }
}
