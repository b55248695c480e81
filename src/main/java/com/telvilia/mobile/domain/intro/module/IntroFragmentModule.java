/*
 * Binds two fragment-level interfaces to their implementations inside each fragment's Hilt
 * component.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.domain.startup.region.domain.SelectMarketUseCase;
import com.telvilia.mobile.domain.startup.region.domain.SelectMarketUseCaseImpl;
import com.telvilia.mobile.domain.startup.region.repository.datastore.PendingLogDataStore;
import com.telvilia.mobile.domain.startup.region.repository.datastore.PendingLogLocalDataStore;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.scopes.FragmentScoped;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment 계층 인터페이스 모듈.
 */
@dagger.Module
@InstallIn(FragmentComponent.class)
public interface IntroFragmentModule {

    @Binds
    @FragmentScoped
    @NotNull PendingLogDataStore bindPendingLogDataStore(@NotNull PendingLogLocalDataStore impl);

    /**
     * Uses the same pattern: SelectMarketUseCaseImpl answers requests for SelectMarketUseCase, one
     * instance per fragment.
     */
    @Binds
    @FragmentScoped
    @NotNull SelectMarketUseCase bindSelectRegionUseCase(@NotNull SelectMarketUseCaseImpl impl);
}
