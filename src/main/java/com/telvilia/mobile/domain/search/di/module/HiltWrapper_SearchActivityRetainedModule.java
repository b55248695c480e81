package com.telvilia.mobile.domain.search.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt Wrapper for SearchActivityRetainedModule
 *
 * 기존 Dagger SearchActivityRetainedModule을 Hilt Module로 변환하는 래퍼
 */
@dagger.Module(includes = SearchActivityRetainedModule.class)
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = SearchActivityRetainedModule.class
)
public final class HiltWrapper_SearchActivityRetainedModule {
}
