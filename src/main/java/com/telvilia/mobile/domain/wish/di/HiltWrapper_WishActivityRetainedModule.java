package com.telvilia.mobile.domain.wish.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * This module is a hilt wrapper for {@link WishActivityRetainedModule}.
 */
@Module(
    includes = WishActivityRetainedModule.class
)
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = WishActivityRetainedModule.class
)
public final class HiltWrapper_WishActivityRetainedModule {
}
