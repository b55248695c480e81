/*
 * Includes CartSingletonModule and installs it in the singleton component, which makes its
 * bindings app-wide; OriginatingElement links this wrapper to that module.
 */
package com.telvilia.mobile.domain.cart.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = CartSingletonModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CartSingletonModule.class
)
public final class HiltWrapper_CartSingletonModule {
}
