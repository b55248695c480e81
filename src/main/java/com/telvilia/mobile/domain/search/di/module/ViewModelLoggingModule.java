/*
 * Tells Hilt's ViewModelComponent which implementation answers each of two logging interfaces:
 * GuidedSearchBarLoggerImpl for GuidedSearchBarLogger and SearchRedesignLoggerImpl for
 * SearchContract.Loggable.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.monitoring.logger.guidedsearchbar.GuidedSearchBarLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.guidedsearchbar.GuidedSearchBarLoggerImpl;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchRedesignLoggerImpl;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public interface ViewModelLoggingModule {
    @ViewModelScoped
    @Binds
    @NotNull
    public GuidedSearchBarLogger bindGuidedSearchBarLogger(@NotNull GuidedSearchBarLoggerImpl logger);

    /**
     * SearchRedesignLoggerImpl must implement SearchContract.Loggable and be injectable itself, or
     * the graph will not compile.
     */
    @ViewModelScoped
    @Binds
    @NotNull
    public SearchContract.Loggable bindSearchContractLoggable(@NotNull SearchRedesignLoggerImpl loggableImpl);
}
