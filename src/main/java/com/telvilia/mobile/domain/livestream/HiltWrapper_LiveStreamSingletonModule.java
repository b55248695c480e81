/*
 * Pulls LiveStreamSingletonModule's bindings into the Hilt singleton component through includes,
 * and records that module as its originating element.
 */
package com.telvilia.mobile.domain.livestream;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
        includes = {LiveStreamSingletonModule.class}
)
@InstallIn({SingletonComponent.class})
@OriginatingElement(
        topLevelClass = LiveStreamSingletonModule.class
)
public final class HiltWrapper_LiveStreamSingletonModule {
}
