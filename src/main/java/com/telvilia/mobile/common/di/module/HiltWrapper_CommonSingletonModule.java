/*
 * Hilt module that pulls CommonSingletonModule into SingletonComponent through includes, while
 * OriginatingElement links this wrapper back to that module.
 */
package com.telvilia.mobile.common.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CommonSingletonModule.class
)
@dagger.Module(
    includes = CommonSingletonModule.class
)
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_CommonSingletonModule {
}
