/*
 * Exposes SdpModuleEntryPoint's methods from SingletonComponent by extending it as a Hilt entry
 * point, so non-injected code can read those application-wide bindings.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(value=SingletonComponent.class)
@OriginatingElement(
        topLevelClass = SdpModuleEntryPoint.class
)
public interface HiltWrapper_SdpModuleEntryPoint extends SdpModuleEntryPoint {
}
