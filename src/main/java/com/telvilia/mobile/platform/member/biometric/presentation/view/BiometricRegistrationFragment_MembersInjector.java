/*
 * Dagger members injector for BiometricRegistrationFragment: injectMembers takes a
 * BiometricAuthenticator from its provider and writes it into the fragment's field through the
 * static helper.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view;

import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BiometricRegistrationFragment_MembersInjector implements MembersInjector<BiometricRegistrationFragment> {
    private Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

    @Override
    public void injectMembers(BiometricRegistrationFragment instance) {
        injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
    }

    /**
     * Writes the field directly, so the field must be reachable from this package and must not be
     * private or final.
     */
    public static void injectBiometricAuthenticator(BiometricRegistrationFragment instance,
            BiometricAuthenticator biometricAuthenticator) {
        instance.biometricAuthenticator = biometricAuthenticator;
    }
}
