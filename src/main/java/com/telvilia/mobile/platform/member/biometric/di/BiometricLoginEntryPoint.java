/*
 * Lets code outside injected classes pull GetBiometricAccountUseCase from the application-wide
 * singleton component, for example through Hilt's EntryPoints with an application context.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface BiometricLoginEntryPoint {
    @NotNull
    GetBiometricAccountUseCase getGetAccountUseCase();
}
