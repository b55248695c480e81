package com.telvilia.mobile.domain.wish.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * This module is a hilt wrapper for {@link WishViewModelModule}.
 */
@Module(
    includes = WishViewModelModule.class
)
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = WishViewModelModule.class
)
public final class HiltWrapper_WishViewModelModule {
}
