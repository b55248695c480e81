/*
 * Callback through which a biometric registration dialog reports its outcome as a non-null
 * BiometricRegistrationResult.
 */
package com.telvilia.mobile.platform.member.biometric.presentation;

import com.telvilia.mobile.platform.member.biometric.BiometricRegistrationResult;

import org.jetbrains.annotations.NotNull;

public interface BiometricDialogController {
    void onResult(@NotNull BiometricRegistrationResult result);
}
