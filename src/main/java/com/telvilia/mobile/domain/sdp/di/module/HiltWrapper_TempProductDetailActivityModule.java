/*
 * Installs TempProductDetailActivityModule into ActivityComponent by including it, so its bindings
 * are created per activity component. The wrapper adds none itself.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
        includes = TempProductDetailActivityModule.class
)
@InstallIn(value=ActivityComponent.class)
@OriginatingElement(
        topLevelClass = TempProductDetailActivityModule.class
)
public final class HiltWrapper_TempProductDetailActivityModule {
}
