/*
 * Retrofit interface for the feature flag service: a POST sends a body to a caller-given path for
 * the flag list, and a GET sends query parameters for a Boolean result, both as Observables.
 */
package com.telvilia.mobile.platform.featureflag.network.api

import com.telvilia.mobile.platform.featureflag.model.FeatureFlagListVO
import com.telvilia.mobile.platform.featureflag.network.NetworkResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FeatureFlagAPI {
    @POST
    fun getFeataureflagList(@Body requestParam: RequestBody, @Url path: String): Observable<NetworkResponse<FeatureFlagListVO>>

    @GET
    fun trackFeataureflag(@Url path: String, @QueryMap queryParam: Map<String, Any>): Observable<NetworkResponse<Boolean>>
}
