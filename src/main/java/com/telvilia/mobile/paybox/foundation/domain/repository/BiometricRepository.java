/*
 * Sends a biometric verification request and yields a Result of VerifyBiometricContent.
 */
package com.telvilia.mobile.paybox.foundation.domain.repository;

import com.telvilia.mobile.paybox.foundation.domain.model.Result;
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyBiometricContent;
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyBiometricRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BiometricRepository {
    /**
     * Uses the Kotlin suspend convention: the return is either the Result itself or the suspension
     * marker, with the Result delivered later through the continuation.
     */
    @Nullable
    Object verifyBiometric(@NotNull VerifyBiometricRequest verifyBiometricRequest, @NotNull Continuation<? super Result<VerifyBiometricContent>> continuation);
}
