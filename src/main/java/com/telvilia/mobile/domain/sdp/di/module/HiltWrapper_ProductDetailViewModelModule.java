/*
 * Installs ProductDetailViewModelModule into ViewModelComponent by including it, so its bindings
 * reach the view models Hilt creates. The wrapper declares none itself.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
        includes = ProductDetailViewModelModule.class
)
@InstallIn(value=ViewModelComponent.class)
@OriginatingElement(
        topLevelClass = ProductDetailViewModelModule.class
)
public final class HiltWrapper_ProductDetailViewModelModule {
}
