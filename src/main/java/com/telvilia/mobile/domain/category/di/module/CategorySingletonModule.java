/*
 * Sets up the category feature's application-wide bindings for Hilt. Each abstract @Binds method
 * maps an interface to the class that fills it. The @Singleton ones are shared across the
 * singleton component, and the unscoped ones create a new instance on each request. Two bindings
 * add scheme handlers to a multibound map of SchemeAction, keyed by the strings "category" and
 * "categoryNavigator". The nested Companion builds the set of intent links from the
 * CategoryIntentLinkInfo enum.
 */
package com.telvilia.mobile.domain.category.di.module;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.category.CategoryModelProviderImpl;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryIntentLinkInfo;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.category.common.deeplink.ThemeCategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.category.common.module.CategoryModelProvider;
import com.telvilia.mobile.domain.category.data.datasource.CategoryTreeNavigationRemoteDataSource;
import com.telvilia.mobile.domain.category.data.datasource.CategoryTreeNavigationRemoteDataSourceImpl;
import com.telvilia.mobile.domain.category.data.datasource.CategoryUrlProvider;
import com.telvilia.mobile.domain.category.data.datasource.CategoryUrlProviderImpl;
import com.telvilia.mobile.domain.category.data.repository.CategoryTreeNavigationRepository;
import com.telvilia.mobile.domain.category.data.repository.CategoryTreeNavigationRepositoryImpl;
import com.telvilia.mobile.domain.category.domain.categorymenu.LoadCategoryTreeNavigationUseCase;
import com.telvilia.mobile.domain.category.domain.categorymenu.LoadCategoryTreeNavigationUseCaseImpl;
import com.telvilia.mobile.domain.category.logger.CategoryLogger;
import com.telvilia.mobile.domain.category.logger.CategoryMenuLogger;
import com.telvilia.mobile.domain.category.logger.CategoryMenuLoggerImpl;
import com.telvilia.mobile.domain.category.logger.CategoryTrackLogger;
import com.telvilia.mobile.domain.category.presentation.navigation.deeplink.CategoryMenuRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.category.presentation.navigation.deeplink.ThemeCategoryMenuRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.category.presentation.navigation.landing.CategoryMenuSchemeHandler;
import com.telvilia.mobile.domain.category.presentation.navigation.landing.CategoryNavigatorSchemeHandler;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public interface CategorySingletonModule {

    /**
     * Interface fields are implicitly static and final, so this is one shared Companion. The
     * intent-link factory reaches provideIntentLinkList through this field.
     */
    Companion Companion = new Companion();

    /**
     * Scoped to the singleton component, so every injection point shares one CategoryTrackLogger
     * as its CategoryLogger.
     */
    @Singleton
    @Binds
    CategoryLogger bindCategoryLogger(final CategoryTrackLogger logger);

    @Singleton
    @Binds
    CategoryModelProvider bindCategoryModelProvider(final CategoryModelProviderImpl categoryModelProvider);

    @Singleton
    @Binds
    CategoryUrlProvider bindCategoryUrlProvider(final CategoryUrlProviderImpl categoryMenuUrlProvider);

    /**
     * This binding and the next two carry no scope, so each injection of the repository, data
     * source or use case gets a fresh implementation instance.
     */
    @Binds
    CategoryTreeNavigationRepository bindCategoryTreeNavigationRepository2(final CategoryTreeNavigationRepositoryImpl repository);

    @Binds
    CategoryTreeNavigationRemoteDataSource bindCategoryTreeNavigationRemoteDataSource(final CategoryTreeNavigationRemoteDataSourceImpl remoteDataSource);

    @Binds
    LoadCategoryTreeNavigationUseCase bindLoadCategoryTreeNavigationUseCase(final LoadCategoryTreeNavigationUseCaseImpl useCase);

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("category")
    @IntoMap
    SchemeAction bindCategoryMenuSchemeHandler(final CategoryMenuSchemeHandler schemeHandler);

    /**
     * Adds a second entry to the same SchemeAction map, under "categoryNavigator".
     */
    @Binds
    @SchemeHandler.SchemeHandlerClassKey("categoryNavigator")
    @IntoMap
    SchemeAction bindCategoryNavigatorSchemeHandler(final CategoryNavigatorSchemeHandler schemeHandler);

    @Singleton
    @Binds
    CategoryMenuLogger bindCategoryMenuLogger(final CategoryMenuLoggerImpl logger);

    /**
     * Unscoped, like the builder binding after it, so each place that injects a deep-link builder
     * gets its own instance.
     */
    @Binds
    ThemeCategoryMenuRemoteIntentBuilder bindThemeCategoryMenuRemoteIntentBuilder(ThemeCategoryMenuRemoteIntentBuilderImpl builder);

    @Binds
    CategoryMenuRemoteIntentBuilder bindCategoryMenuRemoteIntentBuilder(CategoryMenuRemoteIntentBuilderImpl builder);

    final class Companion {

        /**
         * The private constructor leaves the Companion field as the only instance.
         */
        private Companion() {
        }

        // Collects the intent link of every CategoryIntentLinkInfo entry, keeping declaration order.
        public Set<IntentLink> provideIntentLinkList() {
            // Equal links from different enum entries collapse into one, and the first occurrence
            // keeps its place. An enum with no entries yields an empty set.
            LinkedHashSet<IntentLink> intentLinkList = new LinkedHashSet<>();
            for (CategoryIntentLinkInfo intentLinkInfo : CategoryIntentLinkInfo.values()) {
                intentLinkList.add(intentLinkInfo.intentLink);
            }
            return intentLinkList;
        }
    }
}
