/*
 * Hilt entry point installed in the activity component; Hilt_BiometricLoginActivity casts its
 * component to this type and calls the method to inject the activity.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = BiometricLoginActivity.class
)
public interface BiometricLoginActivity_GeneratedInjector {
    void injectBiometricLoginActivity(BiometricLoginActivity biometricLoginActivity);
}
