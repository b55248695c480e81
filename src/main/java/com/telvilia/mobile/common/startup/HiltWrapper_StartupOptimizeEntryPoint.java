/*
 * Hilt wrapper that installs StartupOptimizeEntryPoint into SingletonComponent. OriginatingElement
 * ties it to that interface, and it adds no members of its own.
 */
package com.telvilia.mobile.common.startup;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = StartupOptimizeEntryPoint.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_StartupOptimizeEntryPoint extends StartupOptimizeEntryPoint {
}
