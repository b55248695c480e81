package com.telvilia.mobile.domain.search.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt Wrapper for Repository Module
 *
 * 기존 Dagger RepositoryModule을 Hilt Module로 변환하는 래퍼
 */
@dagger.Module(includes = RepositoryModule.class)
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = RepositoryModule.class
)
public final class HiltWrapper_RepositoryModule {
}
