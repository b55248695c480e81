/*
 * Declares one Retrofit GET call that emits a NetworkResponse wrapping a GLobalLoginCheckResponse.
 */
package com.telvilia.mobile.platform.member.consent.data;

import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GlobalLoginCheckApi {
    /**
     * scene is sent as the query parameter named scene, not in the path.
     */
    @GET("/modular/v1/endpoints/12890/api/v1/global/login/check")
    @NotNull Observable<NetworkResponse<GLobalLoginCheckResponse>> globalLoginCheck(
            @Query("scene") @NotNull String scene
    );
}
