/*
 * Re-declares CartMlpEntryPoint for the singleton component. OriginatingElement links it back to
 * that interface, and it adds no methods of its own.
 */
package com.telvilia.mobile.domain.cart.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = CartMlpEntryPoint.class)
public interface HiltWrapper_CartMlpEntryPoint extends CartMlpEntryPoint {
}
