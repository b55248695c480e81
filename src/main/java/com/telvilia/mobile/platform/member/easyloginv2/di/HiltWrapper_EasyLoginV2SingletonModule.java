/*
 * Wraps EasyLoginV2SingletonModule in a module that includes it, installs it into
 * SingletonComponent and records it as the originating element.
 */
package com.telvilia.mobile.platform.member.easyloginv2.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = EasyLoginV2SingletonModule.class
)
@InstallIn({
    SingletonComponent.class
})
@OriginatingElement(
    topLevelClass = EasyLoginV2SingletonModule.class
)
public final class HiltWrapper_EasyLoginV2SingletonModule {
}
