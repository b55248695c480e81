/*
 * Sends plain text to a fixed encryption endpoint and turns the reply into a
 * SimpleLoginEncryptResult. Headers come from requestHeaderProvider, which is called again on each
 * request.
 */
package com.telvilia.mobile.platform.member.authbridge.simplelogin

import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit

class SimpleLoginEncryptRepository(
    retrofit: Retrofit,
    private val requestHeaderProvider: () -> Map<String, String?>,
) : EncryptRepository {

    /**
     * The API proxy is created once, when the repository is built.
     */
    private val api = retrofit.create(EncryptApi::class.java)

    override fun encrypt(plainText: String): Single<SimpleLoginEncryptResult> =
        api.encryptPii(
            "/api/encrypt/encryptSimpleLoginData",
            requestHeaderProvider(),
            EncryptRequestParam(plainText)
        )
            .map(::toResult)
            .onErrorReturn { throwable ->
                SimpleLoginEncryptResult.Error(message = throwable.message)
            }

    /**
     * If success is true, the result is Success with data, which may be null; if false, it is
     * Error with the server's message.
     */
    private fun toResult(response: EncryptResponse): SimpleLoginEncryptResult =
        if (response.success) {
            SimpleLoginEncryptResult.Success(encryptedSimpleLoginData = response.data)
        } else {
            SimpleLoginEncryptResult.Error(message = response.message)
        }
}
