/*
 * Fetches the member's login info from the configured endpoint with caller-supplied headers and
 * unwraps the response envelope. The Retrofit API is created once at construction, while the URL
 * is read from AuthConfiguration on each call and passed through @Url.
 */
package com.telvilia.mobile.platform.member.authbridge

import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.network.NetworkResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

internal class MemberInfoRepositoryImpl(
    private val authConfiguration: AuthConfiguration,
    retrofit: Retrofit
) : MemberInfoRepository {
    private val memberInfoApi: MemberInfoApi = retrofit.create(MemberInfoApi::class.java)

    override fun get(requestHeader: Map<String, String>): Single<MemberLoginVO> {
        return memberInfoApi.getMemberInfo(
            url = authConfiguration.memberInfoEndpoint,
            headers = requestHeader
        ).map {
            // A response without rData makes map throw, so the Single fails with that exception
            // instead of emitting null.
            it.rData ?: throw it.createBadResponseException()
        }
    }

    private interface MemberInfoApi {
        @GET
        fun getMemberInfo(
            @Url url: String,
            @HeaderMap headers: Map<String, String>
        ): Single<NetworkResponse<MemberLoginVO>>
    }
}
