/*
 * Binds seven search-screen interfaces to their implementation classes in Hilt's activity-retained
 * component, so asking for an interface gets the matching concrete class instead. Every binding
 * carries ActivityRetainedScoped. Within one retained component, each request for an interface
 * therefore returns the same instance, and that instance survives configuration changes of the
 * activity. The module has no state of its own. Each method only sends a request for an interface
 * type on to whatever binding builds its implementation.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.qualifier.ImageSearchFragmentDependency;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.ImageSearchResultLoggingConfigurationImpl;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.ProductUnitLoggingConfiguration;
import com.telvilia.mobile.domain.search.presentation.event.SearchPageLevelEventBinderHandler;
import com.telvilia.mobile.domain.search.presentation.event.SearchPageLevelEventBinderHandlerImpl;
import com.telvilia.mobile.domain.search.presentation.view.filter.DummyHeaderBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.DummyHeaderBehaviorImpl;
import com.telvilia.mobile.domain.search.presentation.view.filter.ExposeShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ExposeShortcutBehaviorImpl;
import com.telvilia.mobile.domain.search.presentation.view.filter.ResultShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ResultShortcutBehaviorImpl;
import com.telvilia.mobile.domain.search.presentation.view.filter.ServiceShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ServiceShortcutBehaviorImpl;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBehaviorImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface SearchActivityRetainedModule {

    /**
     * Because of the ImageSearchFragmentDependency qualifier, only injection points that carry the
     * same qualifier receive this logging configuration. An unqualified
     * ProductUnitLoggingConfiguration request is not satisfied by this method.
     */
    @Binds
    @ActivityRetainedScoped
    @ImageSearchFragmentDependency
    @NotNull
    ProductUnitLoggingConfiguration provideImageSearchResultLoggingConfigurationImpl(
            @NotNull ImageSearchResultLoggingConfigurationImpl impl);

    /**
     * This binding and the ones after it carry no qualifier, so any request for the interface in
     * this component resolves here. A second unqualified binding for the same interface would be a
     * duplicate-binding error.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    ServiceShortcutBehavior provideServiceShortcutBehavior(@NotNull ServiceShortcutBehaviorImpl impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    ExposeShortcutBehavior provideExposeShortcutBehavior(@NotNull ExposeShortcutBehaviorImpl impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    SearchPageLevelEventBinderHandler providerSearchPageLevelEventBinderHandler(
            @NotNull SearchPageLevelEventBinderHandlerImpl impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    DummyHeaderBehavior provideDummyHeaderBehavior(@NotNull DummyHeaderBehaviorImpl impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    GuidedSearchBehavior provideGuidedSearchBehavior(@NotNull GuidedSearchBehaviorImpl impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    ResultShortcutBehavior provideResultShortcutBehavior(@NotNull ResultShortcutBehaviorImpl impl);
}
