/*
 * Fetches the sign-up completion data over HTTP through Retrofit. The five arguments become query
 * parameters, the URL comes from AuthConfiguration and the headers from requestHeaderProvider. The
 * NetworkResponse envelope is unwrapped to its rData, and a missing payload becomes an error.
 */
package com.telvilia.mobile.platform.member.authbridge.joinus.repository

import com.telvilia.mobile.platform.member.authbridge.AuthConfiguration
import com.telvilia.mobile.platform.member.authbridge.joinus.model.dto.SignUpVO
import com.telvilia.mobile.platform.member.network.NetworkResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

class JoinUsDoneMainImageRepositoryImpl(
        private val authConfiguration: AuthConfiguration,
        retrofit: Retrofit,
        private val requestHeaderProvider: () -> Map<String, String>
) : JoinUsDoneMainImageRepository {

    /**
     * Built once at construction and reused by every get call.
     */
    private val joinUsApi = retrofit.create(JoinUsApi::class.java)

    override fun get(
            accountType: String,
            fraud: String,
            language: String,
            agreeCollect: String,
            agreeMarketing: String
    ): Single<SignUpVO> {
        // Query keys match the argument names, and each value is sent exactly as passed.
        val param = mapOf(
                "accountType" to accountType,
                "fraud" to fraud,
                "language" to language,
                "agreeCollect" to agreeCollect,
                "agreeMarketing" to agreeMarketing
        )
        // URL and headers are evaluated when get is called, not when the Single is subscribed.
        return joinUsApi.getMainImage(
                authConfiguration.joinUsMainImageUrl.invoke(),
                requestHeaderProvider(),
                param
        ).map {
            // Throwing inside map makes the Single fail, so a response without rData reaches the
            // subscriber's error path.
            it.rData ?: throw it.createBadResponseException()
        }
    }

    private interface JoinUsApi {

        @GET
        fun getMainImage(
                @Url url: String,
                @HeaderMap headers: Map<String, String>,
                @QueryMap param: Map<String, String>
        ): Single<NetworkResponse<SignUpVO>>
    }
}
