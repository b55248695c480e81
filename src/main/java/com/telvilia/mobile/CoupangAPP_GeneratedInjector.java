/*
 * Hilt entry point on the singleton component; the application base class casts its component to
 * this type to inject its fields.
 */
package com.telvilia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = CoupangAPP.class)
public interface CoupangAPP_GeneratedInjector {
    void injectCoupangAPP(CoupangAPP coupangAPP);
}
