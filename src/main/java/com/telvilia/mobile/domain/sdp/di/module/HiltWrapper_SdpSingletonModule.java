/*
 * Installs SdpSingletonModule into SingletonComponent by including it. The wrapper class itself
 * contributes no bindings.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
        includes = SdpSingletonModule.class
)
@InstallIn(value=SingletonComponent.class)
@OriginatingElement(
        topLevelClass = SdpSingletonModule.class
)
public final class HiltWrapper_SdpSingletonModule {
}
