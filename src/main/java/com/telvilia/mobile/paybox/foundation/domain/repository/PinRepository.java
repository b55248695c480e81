/*
 * Groups four suspend operations for the PIN flow: loading the PIN auth page, verifying a
 * password, fetching a public key and activating biometrics, each yielding a Result.
 */
package com.telvilia.mobile.paybox.foundation.domain.repository;

import com.telvilia.mobile.paybox.foundation.domain.model.ActivateBiometricContent;
import com.telvilia.mobile.paybox.foundation.domain.model.ActivateBiometricRequest;
import com.telvilia.mobile.paybox.foundation.domain.model.GetPinAuthRequest;
import com.telvilia.mobile.paybox.foundation.domain.model.PinAuthContent;
import com.telvilia.mobile.paybox.foundation.domain.model.PublicKeyContent;
import com.telvilia.mobile.paybox.foundation.domain.model.Result;
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyPasswordContent;
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyPasswordRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PinRepository {
    /**
     * Like the other members, this returns either its Result or the suspension marker, which is
     * why the declared type is a nullable Object.
     */
    @Nullable
    Object getPinAuthPage(@NotNull GetPinAuthRequest getPinAuthRequest, @NotNull Continuation<? super Result<PinAuthContent>> continuation);
    @Nullable
    Object verifyPassword(@NotNull VerifyPasswordRequest verifyPasswordRequest, @NotNull Continuation<? super Result<VerifyPasswordContent>> continuation);
    /**
     * Takes no request, only the continuation, so its result cannot depend on caller input.
     */
    @Nullable
    Object getPublicKey(@NotNull Continuation<? super Result<PublicKeyContent>> continuation);
    @Nullable
    Object activateBiometric(@NotNull ActivateBiometricRequest request, @NotNull Continuation<? super Result<ActivateBiometricContent>> continuation);
}
