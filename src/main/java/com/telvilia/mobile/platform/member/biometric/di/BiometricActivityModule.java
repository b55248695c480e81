/*
 * Binds the BiometricAuthenticator interface to FingerprintManagerAuthenticator inside the
 * activity component, so any activity-scoped code asking for an authenticator receives that class,
 * which the graph must be able to construct itself.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator;
import com.telvilia.mobile.platform.member.biometric.FingerprintManagerAuthenticator;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface BiometricActivityModule {
    @Binds
    @NotNull
    BiometricAuthenticator bindFingerprintManagerAuthenticator(@NotNull FingerprintManagerAuthenticator impl);
}
