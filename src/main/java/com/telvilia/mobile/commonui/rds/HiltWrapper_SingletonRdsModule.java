/*
 * Hilt wrapper module installed in the singleton component. It includes SingletonRdsModule, so
 * that module's bindings join the application-wide graph.
 */
package com.telvilia.mobile.commonui.rds;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = SingletonRdsModule.class
)
@InstallIn({SingletonComponent.class})
@dagger.Module(
        includes = {SingletonRdsModule.class}
)
public final class HiltWrapper_SingletonRdsModule {
}
