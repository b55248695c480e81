/*
 * Hilt entry point installed in the fragment component, with one method that injects a
 * BiometricRegistrationFragment once the component is cast to this type.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = BiometricRegistrationFragment.class
)
public interface BiometricRegistrationFragment_GeneratedInjector {
    void injectBiometricRegistrationFragment(BiometricRegistrationFragment biometricRegistrationFragment);
}
