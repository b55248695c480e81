/*
 * Installs CartActivityViewModelModule into the ViewModel component by including it, so Hilt
 * ViewModels can see its bindings; OriginatingElement records that module as the source.
 */
package com.telvilia.mobile.domain.cart.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = CartActivityViewModelModule.class
)
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = CartActivityViewModelModule.class
)
public final class HiltWrapper_CartActivityViewModelModule {
}
