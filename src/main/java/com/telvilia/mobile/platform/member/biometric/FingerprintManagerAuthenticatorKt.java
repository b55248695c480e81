/*
 * Turns an integer error code and its message into a BiometricAuthenticationStatus.Error subtype.
 * fromErrorCode is the public entry point and delegates to the private switch.
 */
package com.telvilia.mobile.platform.member.biometric;

import org.jetbrains.annotations.NotNull;

/**
 *  Maps fingerprint error codes to [BiometricAuthenticationStatus.Error] instances.
 */
public final class FingerprintManagerAuthenticatorKt {
    /**
     * Codes 1 to 5, 7 and 9 to 12 each map to their own subtype, and the message is passed through
     * unchanged in every branch.
     */
    private static final BiometricAuthenticationStatus.Error createError(int errorCode, String message) {
        switch (errorCode) {
            case 1:
                return new BiometricAuthenticationStatus.Error.HardwareUnavailable(message);
            case 2:
                return new BiometricAuthenticationStatus.Error.UnableToProcess(message);
            case 3:
                return new BiometricAuthenticationStatus.Error.Timeout(message);
            case 4:
                return new BiometricAuthenticationStatus.Error.NoSpace(message);
            case 5:
                return new BiometricAuthenticationStatus.Error.ErrorCanceled(message);
            case 7:
                return new BiometricAuthenticationStatus.Error.Lockout(message);
            case 9:
                return new BiometricAuthenticationStatus.Error.LockoutPermanent(message);
            case 10:
                return new BiometricAuthenticationStatus.Error.UserCanceled(message);
            case 11:
                return new BiometricAuthenticationStatus.Error.NoneEnrolled(message);
            case 12:
                return new BiometricAuthenticationStatus.Error.HardwareNotSupported(message);
            default:
                // Any other code, such as 0, 6, 8 or a negative value, ends here; for example,
                // createError(8, "x") returns Unknown("x").
                return new BiometricAuthenticationStatus.Error.Unknown(message);
        }
    }

    @NotNull
    public static final BiometricAuthenticationStatus.Error fromErrorCode(int errorCode, @NotNull String message) {
        return createError(errorCode, message);
    }
}
