/*
 * Includes BiometricLoginSingletonModule and installs it in the singleton component, recording
 * that module as the wrapper's originating element.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = BiometricLoginSingletonModule.class
)
@dagger.Module(
        includes = {BiometricLoginSingletonModule.class}
)
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_BiometricLoginSingletonModule {
}
