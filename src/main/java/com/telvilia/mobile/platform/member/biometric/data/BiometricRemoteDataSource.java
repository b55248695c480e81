/*
 * Network-side counterpart of BiometricRepository. The login, registrability, registration-option
 * and register calls mirror the repository's signatures and return Single or Completable instead
 * of BiometricApi's NetworkResponse wrappers. Deletion is split four ways: with or without a New
 * suffix, and either for the member or for one uuid.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricType;
import com.telvilia.mobile.platform.member.dto.MemberLoginVO;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface BiometricRemoteDataSource {

    @NotNull
    Single<BiometricLoginContextResponse> initializeBiometricLogin();

    /**
     * signMsg here matches signedMessage in the repository; the overload below adds one trailing
     * otk argument.
     */
    @NotNull
    Single<MemberLoginVO> biometricLogin(@NotNull final String code,
                                         @NotNull final String memberSrl,
                                         @NotNull final String uuid,
                                         @NotNull final String signMsg);

    @NotNull
    Single<MemberLoginVO> biometricLogin(@NotNull final String code,
                                         @NotNull final String memberSrl,
                                         @NotNull final String uuid,
                                         @NotNull final String signMsg,
                                         @NotNull final String otk);

    @NotNull
    Single<GetRegistrableResponse> getRegistrable();

    @NotNull
    Single<GetRegistrationOptionResponse> getRegistrationOption();

    @NotNull
    Single<Unit> registerBiometric(@NotNull final String publicKey,
                                   @NotNull final String memberSrl,
                                   @NotNull final BiometricType type,
                                   @NotNull final String biometricCode,
                                   @NotNull final String signedMessage);

    /**
     * The New member-wide deletion takes a token, whereas deleteBiometricByMember takes no
     * argument.
     */
    @NotNull
    Completable deleteBiometricByMemberNew(@NotNull final String token);

    @NotNull
    Completable deleteBiometricByMember();

    /**
     * Both device-scoped deletions identify the device by uuid.
     */
    @NotNull
    Completable deleteBiometricByMemberAndDeviceNew(@NotNull final String uuid);

    @NotNull
    Completable deleteBiometricByMemberAndDevice(@NotNull final String uuid);
}
