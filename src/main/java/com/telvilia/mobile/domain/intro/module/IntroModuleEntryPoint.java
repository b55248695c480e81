/*
 * Lets code outside injection fetch IntroModelProvider from the singleton component.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt EntryPoint 인터페이스.
 *
 * [IntroModelProvider]를 획득하기 위한 진입점으로, `SingletonComponent`에 등록된다.
 */
@InstallIn(SingletonComponent.class)
@EntryPoint
public interface IntroModuleEntryPoint {
    /**
     * Returns the component's IntroModelProvider binding; that binding's scope decides whether
     * callers share an instance.
     */
    @NotNull
    IntroModelProvider getIntroModelProvider();
}
