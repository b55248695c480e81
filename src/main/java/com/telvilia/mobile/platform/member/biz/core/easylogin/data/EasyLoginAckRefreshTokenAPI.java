/*
 * Retrofit interface with two POST calls that acknowledge a refresh token. Each sends a body built
 * by the caller and emits a single NetworkResponse that carries no payload.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EasyLoginAckRefreshTokenAPI {

    @POST("/modular/v1/endpoints/12852/v1/accessToken/action/ackRefreshToken")
    @NotNull
    Single<NetworkResponse<Unit>> ackRefreshToken(@Body @NotNull RequestBody body);

    /**
     * Takes the same body and returns the same Unit response as ackRefreshToken, but posts to a
     * different endpoint path.
     */
    @POST("/modular/v1/endpoints/12930/front/v1/authentication/refresh/ack")
    @NotNull
    Single<NetworkResponse<Unit>> ackRefreshTokenNew(@Body @NotNull RequestBody body);
}
