/*
 * Declares the biometric operations the app calls: login, checking whether registration is
 * possible, fetching registration options, registering, deleting a credential and revoking a
 * session. Each is returned as an RxJava Single or Completable, so nothing runs until it is
 * subscribed. Alongside these, two pairs of plain accessors read and write per-member values keyed
 * by a member string. BiometricRepositoryImpl, whose factory builds it from a local data source, a
 * remote data source and MemberInfoCache, is the implementation.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricType;
import com.telvilia.mobile.platform.member.dto.MemberLoginVO;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface BiometricRepository {

    @NotNull
    Single<BiometricLoginContextResponse> initializeBiometricLogin();

    @NotNull
    Single<MemberLoginVO> biometricLogin(@NotNull final String code,
                                         @NotNull final String memberSrl,
                                         @NotNull final String uuid,
                                         @NotNull final String signedMessage);

    @NotNull
    Single<MemberLoginVO> biometricLogin(@NotNull final String code,
                                         @NotNull final String memberSrl,
                                         @NotNull final String uuid,
                                         @NotNull final String signedMessage,
                                         @NotNull final String otk);


    @NotNull
    Single<GetRegistrableResponse> getRegistrable();

    /**
     * These accessors return values directly rather than through Rx, so each runs to completion on
     * the calling thread before it returns.
     */
    long getLastRegistrationExposureDate(@NotNull final String membeSrl);
    void setLastRegistrationExposureDate(@NotNull final String membeSrl, final long exposeDate);
    boolean getHasDisabledBiometricLogin(@NotNull final String membeSrl);
    void setHasDisabledBiometricLogin(@NotNull final String membeSrl, final boolean disabled);

    @NotNull
    Single<GetRegistrationOptionResponse> getRegistrationOption();

    @NotNull
    Single<Unit> register(@NotNull final String publicKey,
                          @NotNull final String memberSrl,
                          @NotNull final BiometricType type,
                          @NotNull final String biometricCode,
                          @NotNull final String signedMessage);


    /**
     * Both deletion variants signal completion only and carry no payload.
     */
    @NotNull
    Completable deleteBiometricNew(@NotNull final String memberSrl);
    @NotNull
    Completable deleteBiometric(@NotNull final String memberSrl);

    @NotNull
    Completable revokeBiometricSession();

    @NotNull
    Completable revokeBiometricSessionNew(@NotNull final String memberSrl);

}
