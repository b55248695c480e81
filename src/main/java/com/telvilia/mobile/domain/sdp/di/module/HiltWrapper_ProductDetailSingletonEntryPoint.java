/*
 * Makes ProductDetailSingletonEntryPoint's methods reachable from the application-wide
 * SingletonComponent by extending it under @EntryPoint, so non-injected code can fetch those
 * bindings.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(value=SingletonComponent.class)
@OriginatingElement(
        topLevelClass = ProductDetailSingletonEntryPoint.class
)
public interface HiltWrapper_ProductDetailSingletonEntryPoint extends ProductDetailSingletonEntryPoint {
}
