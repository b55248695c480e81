/*
 * Declares no bindings; through includes it installs the referenced application module into Hilt's
 * SingletonComponent, making it app-wide.
 */
package com.telvilia.mobile.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = CoupangApplicationSingletonModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CoupangApplicationSingletonModule.class
)
public final class HiltWrapper_CoupangApplicationSingletonModule {
}
