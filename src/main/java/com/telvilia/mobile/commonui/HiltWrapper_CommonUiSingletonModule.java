package com.telvilia.mobile.commonui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * A wrapper class around {@link CommonUiSingletonModule} to make it installable by Hilt.
 */
@OriginatingElement(topLevelClass = CommonUiSingletonModule.class)
@InstallIn(SingletonComponent.class)
@dagger.Module(includes = {CommonUiSingletonModule.class})
public final class HiltWrapper_CommonUiSingletonModule {
}
