/*
 * Dagger members injector that writes two dependencies straight into a BiometricLoginFragment's
 * fields. injectMembers takes a SchedulersProvider and a BiometricAuthenticator from their
 * providers and passes each one to a static helper that sets the field. The static helpers let
 * other code set one field directly without going through the providers.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view;

import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator;
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BiometricLoginFragment_MembersInjector implements MembersInjector<BiometricLoginFragment> {
    private Provider<SchedulersProvider> schedulersProviderProvider;

    private Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

    @Override
    public void injectMembers(BiometricLoginFragment instance) {
        // The schedulers provider is set before the authenticator, and each provider's get is
        // called once for each injectMembers call.
        injectSchedulersProvider(instance, schedulersProviderProvider.get());
        injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
    }

    public static void injectBiometricAuthenticator(BiometricLoginFragment instance,
            BiometricAuthenticator biometricAuthenticator) {
        instance.biometricAuthenticator = biometricAuthenticator;
    }

    public static void injectSchedulersProvider(BiometricLoginFragment instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
