/*
 * Installs LiveStreamModuleEntryPoint's getters into the Hilt singleton component by extending it,
 * and points back to that interface through OriginatingElement.
 */
package com.telvilia.mobile.domain.livestream;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(
        topLevelClass = LiveStreamModuleEntryPoint.class
)
public interface HiltWrapper_LiveStreamModuleEntryPoint extends LiveStreamModuleEntryPoint {
}
