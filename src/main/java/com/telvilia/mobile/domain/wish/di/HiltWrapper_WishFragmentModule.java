package com.telvilia.mobile.domain.wish.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * This module is a hilt wrapper for {@link WishFragmentModule}.
 */
@Module(
    includes = WishFragmentModule.class
)
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WishFragmentModule.class
)
public final class HiltWrapper_WishFragmentModule {
}
