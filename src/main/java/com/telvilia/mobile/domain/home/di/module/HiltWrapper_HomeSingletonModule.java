/*
 * Wraps HomeSingletonModule in a module installed into the SingletonComponent, so the bindings it
 * includes join the application-wide graph.
 */
package com.telvilia.mobile.domain.home.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
   includes = {HomeSingletonModule.class}
)
@InstallIn({SingletonComponent.class})
@OriginatingElement(
   topLevelClass = HomeSingletonModule.class
)
public final class HiltWrapper_HomeSingletonModule {
}
