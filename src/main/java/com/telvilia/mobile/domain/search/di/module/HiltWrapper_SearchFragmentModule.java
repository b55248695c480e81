package com.telvilia.mobile.domain.search.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt Wrapper for SearchFragmentModule
 *
 * 기존 Dagger SearchFragmentModule을 Hilt Module로 변환하는 래퍼
 */
@dagger.Module(includes = SearchFragmentModule.class)
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchFragmentModule.class
)
public final class HiltWrapper_SearchFragmentModule {
}
