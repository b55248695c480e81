/*
 * Puts CartViewModelModule, and with it the repository binding, into the ViewModel component by
 * inclusion; OriginatingElement names CartViewModelModule as the source.
 */
package com.telvilia.mobile.domain.cart.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = CartViewModelModule.class
)
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = CartViewModelModule.class
)
public final class HiltWrapper_CartViewModelModule {
}
