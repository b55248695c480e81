/*
 * Installs ProductDetailSingletonModule into SingletonComponent by including it. All bindings come
 * from the included module, and the wrapper adds none.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
        includes = ProductDetailSingletonModule.class
)
@InstallIn(value=SingletonComponent.class)
@OriginatingElement(
        topLevelClass = ProductDetailSingletonModule.class
)
public final class HiltWrapper_ProductDetailSingletonModule {
}
