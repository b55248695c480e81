package com.telvilia.mobile.payment.configuration

import android.content.Context
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.internal.schema.CpPlayIntegrityApiError
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Retries run on backoffExecutor, which has one thread. Its sleeps are serialized and the calling
 * thread is never blocked. With the defaults there are at most 10 requests.
 */
internal fun requestIntegrityToken(
    applicationContext: Context,
    backoffExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(1, 1, 5, TimeUnit.MINUTES, LinkedBlockingQueue()),
    backoffMillis: Long = 1_000,
    remainingAttempts: Int = 10
) {
    IntegrityManagerFactory.createStandard(applicationContext)
        .prepareIntegrityToken(
            StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(0L) // Google Cloud project number
                .build()
        )
        .addOnSuccessListener {
            CoupangPayment.getInstance().setIntegrityTokenProvider(it)
        }
        .addOnFailureListener(backoffExecutor) { e ->
            // weblogger 전송 (10000회당 1회)
            if (Random.nextInt(10000) == 0) {
                CoupangPayment.getInstance().logInteractor.log(
                    CpPlayIntegrityApiError.Builder("integrityError")
                        .setIdentifier("PaymentInitializer")
                        .setErrorMessage(e.message)
                        .build()
                )
            }

            // Backoff
            if (remainingAttempts != 1) {
                // The delay comes before the next request. The next delay is randomly 1.6 to 2.4
                // times this one, e.g. 1000 ms becomes 1600 to 2400 ms.
                Thread.sleep(backoffMillis)

                requestIntegrityToken(
                    applicationContext,
                    backoffExecutor,
                    Random.nextLong((backoffMillis * 1.6).toLong(), (backoffMillis * 2.4).toLong()),
                    remainingAttempts - 1
                )
            }
        }
}
