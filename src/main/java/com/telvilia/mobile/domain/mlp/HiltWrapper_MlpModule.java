/*
 * Hilt wrapper module that installs MlpModule's bindings in the singleton component, so they can
 * be injected anywhere in the application.
 */
package com.telvilia.mobile.domain.mlp;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = MlpModule.class
)
@InstallIn(
    value = SingletonComponent.class
)
@OriginatingElement(
    topLevelClass = MlpModule.class
)
public final class HiltWrapper_MlpModule {
}
