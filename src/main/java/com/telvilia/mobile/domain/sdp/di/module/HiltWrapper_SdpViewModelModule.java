/*
 * Installs SdpViewModelModule into ViewModelComponent by including it, the same component that
 * receives ProductDetailViewModelModule. The wrapper adds no bindings.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
        includes = SdpViewModelModule.class
)
@InstallIn(value=ViewModelComponent.class)
@OriginatingElement(
        topLevelClass = SdpViewModelModule.class
)
public final class HiltWrapper_SdpViewModelModule {
}
