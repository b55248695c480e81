/*
 * Includes EasyLoginSingletonModule and installs it in SingletonComponent, so Hilt picks up its
 * bindings for the whole application.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EasyLoginSingletonModule.class
)
@Module(
    includes = EasyLoginSingletonModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_EasyLoginSingletonModule {
}
