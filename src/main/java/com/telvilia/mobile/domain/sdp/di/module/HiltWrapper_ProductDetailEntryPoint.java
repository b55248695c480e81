/*
 * Exposes ProductDetailEntryPoint's methods from the activity component by extending it as a Hilt
 * entry point installed in ActivityComponent.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(value=ActivityComponent.class)
@OriginatingElement(
        topLevelClass = ProductDetailEntryPoint.class
)
public interface HiltWrapper_ProductDetailEntryPoint extends ProductDetailEntryPoint {
}
