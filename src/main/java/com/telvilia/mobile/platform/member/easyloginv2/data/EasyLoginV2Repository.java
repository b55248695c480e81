/*
 * Repository contract for the second easy-login flow, covering challenge, registration, migration,
 * sign-count and authorization-code calls as Rx types. The login and registration challenges take
 * no arguments, whereas the data source needs a user id for them. Migration still takes both ids.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data;

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeResponseVO;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface EasyLoginV2Repository {
    @NotNull
    Observable<EasyLoginV2GetChallengeResponse> getChallengeForLogin();

    @NotNull
    Single<EasyLoginV2GetChallengeResponse> getChallengeForRegistration();

    @NotNull
    Single<EasyLoginV2RegisterResponse> register(
        @NotNull EasyLoginV2RegisterRequest request
    );

    /**
     * Returns a Completable, so it reports only success or failure and no data.
     */
    @NotNull
    Completable initAccountData();

    @NotNull
    Single<EasyLoginV2GetChallengeResponse> getChallengeForMigration(
        @NotNull String userId,
        @NotNull String loginId
    );

    @NotNull
    Single<EasyLoginV2RegisterResponse> migrate(
        @NotNull EasyLoginMigrationRequest request
    );

    /**
     * Scoped to one user id; the count arrives as a single Integer.
     */
    @NotNull Single<Integer> incrementAndGetSignCount(@NotNull String userId);

    @NotNull
    Observable<NetworkResponse<GetAuthorizationCodeResponseVO>> getAuthorizationCode(@NotNull EasyLoginV2Params params);

}
