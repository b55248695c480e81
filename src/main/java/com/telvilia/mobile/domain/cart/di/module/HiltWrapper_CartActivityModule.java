/*
 * Installs the bindings of CartActivityModule into Hilt's activity component by including it, and
 * OriginatingElement ties this wrapper back to that module.
 */
package com.telvilia.mobile.domain.cart.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = CartActivityModule.class
)
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CartActivityModule.class
)
public final class HiltWrapper_CartActivityModule {
}
