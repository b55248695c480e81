/*
 * Fetches the auth strategy by using Retrofit to POST the configured service name to the strategy
 * endpoint, maps the response to an AuthStrategy, and keeps the latest result in memory. get logs
 * latency for a mapped response and logs any error, then substitutes A so that the Single does not
 * fail. The request headers are taken from the provider on each call. getCached returns A until a
 * get completes or setCache is called.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

import com.telvilia.mobile.platform.member.authbridge.AuthConfiguration
import com.telvilia.mobile.platform.member.authbridge.weblog.AuthBridgeLogger
import com.telvilia.mobile.platform.member.network.NetworkResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

class AuthStrategyRepositoryImpl(
    private val authConfiguration: AuthConfiguration,
    retrofit: Retrofit,
    private val requestHeaderProvider: () -> Map<String, String>,
    private val authBridgeLogger: AuthBridgeLogger
) : AuthStrategyRepository {
    private val api = retrofit.create(AuthStrategyApi::class.java)
    private var cachedStrategy: AuthStrategy = AuthStrategy.A

    override fun get(): Single<AuthStrategy> {
        // This is taken when get is called, not on subscription, so the logged latency includes
        // any delay before subscribing.
        val startTime = System.currentTimeMillis()

        return api.post(
            url = authConfiguration.authStrategyEndpoint,
            headers = requestHeaderProvider(),
            body = buildServiceParams()
        ).map {
            // A missing rData or an unrecognised strategy becomes the exception from
            // createBadResponseException, which then goes through the error logging and the
            // fallback below.
            val strategy = it.rData?.toAuthStrategy() ?: throw it.createBadResponseException()
            val endTime = System.currentTimeMillis()
            val elapsedTime = endTime - startTime
            authBridgeLogger.logLatency(
                eventType = "auth_strategy",
                elapsedTime = elapsedTime
            )
            strategy
        }.doOnError {
            authBridgeLogger.logError(
                eventType = "auth_strategy",
                throwable = it
            )
        }.onErrorReturn {
            defaultOnError(it)
        }.doOnSuccess {
            cachedStrategy = it
        }
    }

    override fun getCached(): AuthStrategy = cachedStrategy

    override fun setCache(authStrategy: AuthStrategy) {
        cachedStrategy = authStrategy
    }

    private fun defaultOnError(it: Throwable): AuthStrategy {
        return AuthStrategy.A
    }

    private fun buildServiceParams(): Map<String, String> = mapOf(
        "service" to authConfiguration.service
    )

    private interface AuthStrategyApi {
        @POST
        fun post(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @Body body: Map<String, String>
        ): Single<NetworkResponse<AuthStrategyDto>>
    }
}
