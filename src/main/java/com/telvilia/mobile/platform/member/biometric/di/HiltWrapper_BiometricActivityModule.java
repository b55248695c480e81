/*
 * Includes BiometricActivityModule and installs it in the activity component, recording that
 * module as the wrapper's originating element.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = BiometricActivityModule.class
)
@dagger.Module(
        includes = {BiometricActivityModule.class}
)
@InstallIn({ActivityComponent.class})
public final class HiltWrapper_BiometricActivityModule {
}
