/*
 * Wraps the remote easy-login calls behind plain arguments: the challenge methods take ids and a
 * nullable device id instead of the request objects the API takes. Challenge, register and migrate
 * results come without the NetworkResponse wrapper. The authorization-code and key-deletion calls
 * still return it, so the caller reads their status.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data;

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeResponseVO;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EasyLoginV2RemoteDataSource {
    @NotNull
    Observable<EasyLoginV2GetChallengeResponse> getChallengeForLogin(
        @NotNull String userId,
        @Nullable String deviceId
    );

    @NotNull
    Single<EasyLoginV2GetChallengeResponse> getChallengeForRegistration(
        @NotNull String userId,
        @Nullable String deviceId
    );

    @NotNull
    Single<EasyLoginV2RegisterResponse> register(
        @NotNull EasyLoginV2RegisterRequest request
    );

    /**
     * Unlike the other challenges, migration also needs the login id and a non-null client
     * language.
     */
    @NotNull
    Single<EasyLoginV2GetChallengeResponse> getChallengeForMigration(
        @NotNull String userId,
        @NotNull String loginId,
        @Nullable String deviceId,
        @NotNull String clientLanguage
    );

    @NotNull
    Single<EasyLoginV2RegisterResponse> migrate(
        @NotNull EasyLoginMigrationRequest request
    );

    @NotNull
    Observable<NetworkResponse<GetAuthorizationCodeResponseVO>> getAuthorizationCode(@NotNull EasyLoginV2Params params);

    @NotNull Observable<NetworkResponse<DeleteEasyLoginSeverKeyResponse>> deleteServerKey(
        @NotNull String easyLoginId,
        @NotNull String serverKey
    );
}
