package com.telvilia.mobile.domain.intro.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Activity retained 계층 인터페이스 모듈.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface IntroActivityRetainedModule {
}
