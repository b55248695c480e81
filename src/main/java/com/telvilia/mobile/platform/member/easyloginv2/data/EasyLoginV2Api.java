/*
 * Declares the Retrofit endpoints for the second easy-login flow. Each method posts its request as
 * the body to a fixed path and wraps the reply in NetworkResponse. Registration and migration each
 * take two calls: first a challenge from an options path, then a posted verification. Both
 * verification calls return EasyLoginV2RegisterResponse. The login-challenge, authorization-code
 * and key-deletion calls return Observable; the rest return Single.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data;

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeRequestVO;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeResponseVO;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EasyLoginV2Api {

    /**
     * Uses the same request and response types as the registration challenge, but returns an
     * Observable.
     */
    @NotNull
    @POST("/modular/v1/endpoints/12871/easylogin/login/options")
    Observable<NetworkResponse<EasyLoginV2GetChallengeResponse>> getChallengeForLogin(
            @Body @NotNull EasyLoginV2GetChallengeRequest request
    );

    @NotNull
    @POST("/modular/v1/endpoints/12872/easylogin/registration/options")
    Single<NetworkResponse<EasyLoginV2GetChallengeResponse>> getChallengeForRegistration(
            @Body @NotNull EasyLoginV2GetChallengeRequest request
    );

    /**
     * Posts the verification that follows a registration challenge; migrate returns the same
     * response type.
     */
    @NotNull
    @POST("/modular/v1/endpoints/12873/easylogin/registration/verification")
    Single<NetworkResponse<EasyLoginV2RegisterResponse>> register(
            @Body @NotNull EasyLoginV2RegisterRequest request
    );

    /**
     * Migration has its own request type but returns the same challenge response as registration.
     */
    @NotNull
    @POST("/modular/v1/endpoints/12947/api/v2/easylogin/registration-migration/options")
    Single<NetworkResponse<EasyLoginV2GetChallengeResponse>> getChallengeForMigration(
            @Body @NotNull EasyLoginMigrationGetChallengeRequest request
    );

    @NotNull
    @POST("/modular/v1/endpoints/12948/api/v2/easylogin/registration-migration/verification")
    Single<NetworkResponse<EasyLoginV2RegisterResponse>> migrate(
            @Body @NotNull EasyLoginMigrationRequest request
    );

    @POST("/modular/v1/endpoints/12783/authenticate/login")
    @NotNull
    Observable<NetworkResponse<GetAuthorizationCodeResponseVO>> getAuthorizationCode(
        @Body @NotNull GetAuthorizationCodeRequestVO request
    );

    @NotNull
    @POST("/modular/v1/endpoints/12876/identities/delete")
    Observable<NetworkResponse<DeleteEasyLoginSeverKeyResponse>> deleteEasyLoginServerKey(
        @Body @NotNull DeleteEasyLoginServerKeyParam param
    );
}
