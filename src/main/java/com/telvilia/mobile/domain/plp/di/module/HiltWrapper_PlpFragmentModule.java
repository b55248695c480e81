package com.telvilia.mobile.domain.plp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * This module is an hilt wrapper for {@link PlpFragmentModule}.
 */
@dagger.Module(includes = PlpFragmentModule.class)
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlpFragmentModule.class
)
public final class HiltWrapper_PlpFragmentModule {
}
