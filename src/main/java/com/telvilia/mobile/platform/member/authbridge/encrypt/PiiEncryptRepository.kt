/*
 * Sends plain text to the encrypt endpoint, reading the request headers fresh on every call, and
 * maps the reply into an EncryptResult. Transport and parsing failures also become
 * EncryptResult.Error, so the Single does not fail.
 */
package com.telvilia.mobile.platform.member.authbridge.encrypt

import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit

internal class PiiEncryptRepository(
    retrofit: Retrofit,
    private val requestHeaderProvider: () -> Map<String, String>
) : EncryptRepository {
    private val piiEncryptApi = retrofit.create(PiiEncryptApi::class.java)

    override fun encrypt(plainText: String): Single<EncryptResult> {
        val param = EncryptPlainTextRequestParam(plainText = plainText)

        return piiEncryptApi.encryptPii("/api/encrypt/loginPreInput", requestHeaderProvider(), param)
            .map { it.toResult() }
            .onErrorReturn { EncryptResult.Error(message = it.message) }
    }

    private fun PiiEncryptResponse.toResult(): EncryptResult {
        // Success requires both the outer success flag and data.encryptSucceed to be true. A null
        // data or either flag being false yields Error with the outer message.
        return if (success && data?.encryptSucceed == true) {
            EncryptResult.Success(
                encryptedPreInput = data.encryptedPreInput,
                preInputType = data.preInputType
            )
        } else {
            EncryptResult.Error(message = message)
        }
    }
}
