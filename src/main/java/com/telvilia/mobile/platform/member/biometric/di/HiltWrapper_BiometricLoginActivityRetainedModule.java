/*
 * Includes BiometricLoginActivityRetainedModule and installs it in the activity-retained
 * component, recording that module as the originating element of this wrapper.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = BiometricLoginActivityRetainedModule.class
)
@dagger.Module(
        includes = {BiometricLoginActivityRetainedModule.class}
)
@InstallIn({ActivityRetainedComponent.class})
public final class HiltWrapper_BiometricLoginActivityRetainedModule {
}
