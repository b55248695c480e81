/*
 * Installs ProductDetailFragmentModule into FragmentComponent by including it. The wrapper itself
 * declares no bindings of its own.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
        includes = ProductDetailFragmentModule.class
)
@InstallIn(value=FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ProductDetailFragmentModule.class
)
public final class HiltWrapper_ProductDetailFragmentModule {
}
