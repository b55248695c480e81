/*
 * Installs HandleBarOperationEntryPoint in the activity component. By extending it, this interface
 * exposes the same accessors, and OriginatingElement points back to it.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.module;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = HandleBarOperationEntryPoint.class
)
public interface HiltWrapper_HandleBarOperationEntryPoint extends HandleBarOperationEntryPoint {
}
