/*
 * Hilt entry point installed in the fragment component; Hilt_BiometricLoginFragment casts its
 * component to this type and calls the method to inject the fragment.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = BiometricLoginFragment.class
)
public interface BiometricLoginFragment_GeneratedInjector {
    void injectBiometricLoginFragment(BiometricLoginFragment biometricLoginFragment);
}
