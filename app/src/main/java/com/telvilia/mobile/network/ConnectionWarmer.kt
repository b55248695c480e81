/*
 * Resolves the API host for the current build target on an RxJava IO thread so later requests find
 * it resolved, logging the address or failure and the elapsed time.
 */
package com.telvilia.mobile.network

import com.telvilia.mobile.BuildTarget
import com.telvilia.mobile.BuildTargetProvider
import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.InetAddress

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ConnectionWarmer @Inject constructor(
    private val buildTargetProvider: BuildTargetProvider
) {
    fun warmUp() {
        // The when is used as an expression, so a new BuildTarget value will not compile until it
        // gets a host here.
        val baseUrl = when (buildTargetProvider.getBuildTarget()) {
            BuildTarget.COUPANG_GLOBAL -> "api.shop.example"
            BuildTarget.COUPANG_TW -> "api.tw.shop.example"
        }

        // Taken on the calling thread before scheduling, so the logged time includes the wait for
        // an IO thread as well as the lookup.
        val startTime = System.currentTimeMillis()

        Completable.fromAction {
            // runCatching keeps DNS failures inside the action, so the Completable still completes
            // and the elapsed time is logged even after a failed lookup.
            runCatching {
                val address = InetAddress.getByName(baseUrl)
                L.info("ConnectionWarmer", "✓ DNS: $baseUrl -> ${address.hostAddress}")
            }.onFailure { e ->
                L.warn("ConnectionWarmer", "✗ DNS failed: $baseUrl - ${e.message}")
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { logWarmupElapsed(startTime) },
                { e: Throwable -> L.d("ConnectionWarmer", "DNS warmup error", e) }
            )
    }

    companion object
}

private fun logWarmupElapsed(startTime: Long) {
    L.info(
        "ConnectionWarmer",
        "DNS warmup completed: ${System.currentTimeMillis() - startTime}ms"
    )
}
