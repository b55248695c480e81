/*
 * Exposes the accessors of CartModuleEntryPoint on the singleton component, so code that is not
 * injected can fetch them from the application with Hilt's EntryPoints.
 */
package com.telvilia.mobile.domain.cart.di.module;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CartModuleEntryPoint.class
)
public interface HiltWrapper_CartModuleEntryPoint extends CartModuleEntryPoint {
}
