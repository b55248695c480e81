package com.telvilia.mobile.domain.plp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * This module is an hilt wrapper for {@link PlpSingletonModule}.
 */
@dagger.Module(includes = PlpSingletonModule.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PlpSingletonModule.class
)
public final class HiltWrapper_PlpSingletonModule {
}
