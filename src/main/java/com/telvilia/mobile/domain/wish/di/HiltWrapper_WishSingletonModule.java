package com.telvilia.mobile.domain.wish.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * This module is a hilt wrapper for {@link WishSingletonModule}.
 */
@Module(
    includes = WishSingletonModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WishSingletonModule.class
)
public final class HiltWrapper_WishSingletonModule {
}
