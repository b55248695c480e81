package com.telvilia.mobile.platform.member.biometric;

import java.security.Signature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * class for biometric authentication callbacks
 */
public interface BiometricAuthenticationCallback {

    /**
     * called when biometric authentication succeeded
     * @param signature signature object for the authentication, if any.
     */
    void onAuthenticationSucceeded(@Nullable Signature signature);
    /**
     * called when biometric authentication failed
     */
    void onAuthenticationFailed();

    /**
     * called when biometric authentication encountered terminating error
     * @param error the error that ended the authentication
     */
    void onAuthenticationError(@NotNull BiometricAuthenticationStatus.Error error);

    /**
     * called when the authentication process proceeds with the given message
     */
    void onAuthenticationProceeded(@NotNull String message);

    /**
     * Only onAuthenticationFailed gets a default, and it does nothing. The other three callbacks
     * must always be implemented.
     */
    final class DefaultImpls {
        public static void onAuthenticationFailed(BiometricAuthenticationCallback biometricAuthenticationCallback) {
        }
    }
}
