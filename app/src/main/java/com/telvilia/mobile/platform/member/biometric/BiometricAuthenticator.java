/*
 * Declares a biometric authenticator that reports whether authentication is possible and then runs
 * it, sending results to a BiometricAuthenticationCallback. The nested helper fills in the
 * optional Signature argument before it forwards the call.
 */
package com.telvilia.mobile.platform.member.biometric;

import java.security.Signature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BiometricAuthenticator {
    @NotNull
    BiometricAuthenticationStatus canAuthenticate();

    void authenticate(@NotNull BiometricAuthenticationCallback callback, @Nullable Signature signature);

    final class DefaultImpls {
        public static /* synthetic */ void authenticate$default(BiometricAuthenticator biometricAuthenticator, BiometricAuthenticationCallback biometricAuthenticationCallback, Signature signature, int i, Object obj) {
            // A non-null last argument fails with UnsupportedOperationException, so the call goes
            // through only when it is null.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authenticate");
            }
            // Bit 2 marks the signature as omitted, so a mask of 2 calls authenticate(callback,
            // null).
            if ((i & 2) != 0) {
                signature = null;
            }
            biometricAuthenticator.authenticate(biometricAuthenticationCallback, signature);
        }
    }
}
