/*
 * Hilt entry point installed in the activity component, with one method that injects a
 * BiometricRegistrationActivity once the component is cast to this type.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = BiometricRegistrationActivity.class
)
public interface BiometricRegistrationActivity_GeneratedInjector {
    void injectBiometricRegistrationActivity(BiometricRegistrationActivity biometricRegistrationActivity);
}
