/*
 * Requests a Play Integrity token bound to a salted hash of the current time, then sends token,
 * timestamp and hash to RocketpayApi inside viewModelScope. A missing token provider, a failed
 * task and a failed call are logged through logIntegrityError under the caller's identifier, while
 * a rejected call's error message is published through result.
 */
package com.telvilia.mobile.payment.internal.webview.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.internal.network.RocketpayApi
import com.telvilia.mobile.payment.internal.schema.CpPlayIntegrityApiError
import com.telvilia.mobile.payment.vo.request.RocketpayTheNefariousUnderworldCovenReqVO
import com.google.android.play.core.integrity.StandardIntegrityManager
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class SharedIntegrityViewModel: ViewModel() {
    private val mutableResult = MutableLiveData<String>()
    /**
     * Read-only view that only ever receives error messages of rejected calls.
     */
    val result = mutableResult as LiveData<String>

    private fun logIntegrityError(identifier: String, throwable: Throwable) {
        val log = CpPlayIntegrityApiError.Builder("integrityError")
            .setIdentifier(identifier)
            .setErrorMessage(throwable.message)
            .build()
        CoupangPayment.getInstance().logInteractor.log(log)
    }

    fun requestIntegrityToken(identifier: String) {
        // A false gate callback skips everything, without logging.
        if (!CoupangPayment.getInstance().secondCallback.invoke()) {
            return
        }

        val integrityManager = CoupangPayment.getInstance().integrityTokenProvider

        // Decimal epoch milliseconds, sent later as timestamp so the receiver can recompute the
        // hash.
        val nonce = System.currentTimeMillis().toString(10)
        val d = MessageDigest.getInstance("SHA256")

        // 요청 해시: 솔트로 앞뒤를 감싼 현재 시각의 SHA-256 (16진수 문자열)
        d.update("YOUR_INTEGRITY_HASH_SALT".toByteArray())
        d.update(nonce.toByteArray())
        d.update("YOUR_INTEGRITY_HASH_SALT".toByteArray())

        // The 32 digest bytes become 64 lowercase hex characters; %02x keeps leading zeros, so
        // byte 0x0a gives "0a".
        val hash = d.digest().joinToString(separator = "") { "%02x".format(it) }
        val integrityTokenRequest = StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
            .setRequestHash(hash)
            .build()

        val task = integrityManager?.request(integrityTokenRequest)
        // A null task means no token provider is available; this is logged and the listeners are
        // never attached.
        if (null == task) {
            logIntegrityError(identifier, IllegalStateException("token request failed"))
            return
        }

        task
            .addOnSuccessListener { token ->
                viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> logIntegrityError(identifier, throwable) }) {
                    val (isSuccessful, errorMessage) = RocketpayApi.getInstance()
                        .requestTheNefariousUnderworldCoven(
                            RocketpayTheNefariousUnderworldCovenReqVO(
                                token = token.token(),
                                timestamp = nonce,
                                hash = hash,
                            )
                        )
                    // Success leaves result untouched; viewModelScope runs on the main thread, so
                    // setting value directly is allowed.
                    if (!isSuccessful) {
                        mutableResult.value = errorMessage
                    }
                }
            }
            .addOnFailureListener { exception -> logIntegrityError(identifier, exception) }
    }

    companion object
}
