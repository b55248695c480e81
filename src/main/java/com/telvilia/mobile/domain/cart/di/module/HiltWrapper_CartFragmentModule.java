/*
 * Installs the bindings of CartFragmentModule in Hilt's fragment component through an include, and
 * OriginatingElement names that module as the source of this wrapper.
 */
package com.telvilia.mobile.domain.cart.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = CartFragmentModule.class
)
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CartFragmentModule.class
)
public final class HiltWrapper_CartFragmentModule {
}
