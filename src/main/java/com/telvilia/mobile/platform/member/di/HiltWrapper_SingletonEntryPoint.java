/*
 * Adds the SingletonEntryPoint accessors to the Hilt singleton component by extending that
 * interface, so the generated component implements all three getters.
 */
package com.telvilia.mobile.platform.member.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SingletonEntryPoint.class
)
public interface HiltWrapper_SingletonEntryPoint extends SingletonEntryPoint {
}
