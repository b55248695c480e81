/*
 * Retrofit declaration of the biometric HTTP calls; every method is a POST that sends its request
 * object as the body and returns a Single of NetworkResponse. Methods ending in New target
 * front/v1/identities paths and wrap their payload in BiometricLoginResponse. The rest return
 * their payload, or Unit, directly.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.dto.MemberLoginVO;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BiometricApi {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path that the base URL carries.
     */
    @POST("/modular/v1/endpoints/12926/front/v1/identities/validate")
    @NotNull
    Single<NetworkResponse<BiometricLoginResponse<RegisterableResponse>>> getRegistrableNew(@Body @NotNull BiometricLoginContextRequestNew request);

    @POST("/modular/v1/endpoints/12927/front/v1/identities/proof")
    @NotNull
    Single<NetworkResponse<BiometricLoginResponse<ProofResponse>>> getRegistrationOptionNew(@Body @NotNull BiometricLoginContextRequestNew request);

    @POST("/modular/v1/endpoints/12928/front/v1/identities")
    @NotNull
    Single<NetworkResponse<BiometricLoginResponse<CommonResponse>>> registerBiometricNew(@Body @NotNull RegisterBiometricRequestNew request);

    @POST("/modular/v1/endpoints/12757/v1/biometric/login/context")
    @NotNull
    Single<NetworkResponse<BiometricLoginContextResponse>> initializeLoginContext(@Body @NotNull BiometricLoginContextRequest request);

    /**
     * Unlike the other calls, this login goes to an auth path outside the modular endpoints and
     * yields MemberLoginVO.
     */
    @POST("/v4/auth/login.pang")
    @NotNull
    Single<NetworkResponse<MemberLoginVO>> loginWithBiometric(@Body @NotNull BiometricLoginRequest request);

    @POST("/modular/v1/endpoints/12758/v1/biometric/registrable")
    @NotNull
    Single<NetworkResponse<GetRegistrableResponse>> getRegistrable(@Body @NotNull GetRegistrableRequest request);

    @POST("/modular/v1/endpoints/12760/v1/biometric/registration/context")
    @NotNull
    Single<NetworkResponse<GetRegistrationOptionResponse>> getRegistrationOption(@Body @NotNull GetRegistrationOptionRequest request);

    @POST("/modular/v1/endpoints/12759/v1/biometric/registration/complete")
    @NotNull
    Single<NetworkResponse<Unit>> registerBiometric(@Body @NotNull RegisterBiometricRequest request);

    @POST("/modular/v1/endpoints/12934/front/v1/identities/delete")
    @NotNull
    Single<NetworkResponse<BiometricLoginResponse<CommonResponse>>> deleteBiometricByMemberNew(@Body @NotNull DeleteBiometricRequestNew request);

    /**
     * This call and the next both take DeleteBiometricRequest; only their paths differ, one
     * removing by member and the other by member and device.
     */
    @POST("/modular/v1/endpoints/12756/v1/biometric/credential/remove")
    @NotNull
    Single<NetworkResponse<Unit>> deleteBiometricByMember(@Body @NotNull DeleteBiometricRequest request);

    @POST("/modular/v1/endpoints/12762/v1/biometric/credential/remove/byMemberSrlAndUuid")
    @NotNull
    Single<NetworkResponse<Unit>> deleteBiometricByMemberAndDevice(@Body @NotNull DeleteBiometricRequest request);


}
