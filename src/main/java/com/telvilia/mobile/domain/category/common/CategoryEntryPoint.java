/*
 * Hilt entry point on the singleton component. It lets code that is not injected, such as
 * CategoryCodeRequestCallback, fetch category-related singletons from the application component.
 */
package com.telvilia.mobile.domain.category.common;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.category.common.deeplink.ThemeCategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.category.common.module.CategoryModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CategoryEntryPoint {
    /**
     * Each getter returns whatever binding the singleton component holds for that type; callers
     * reach it through EntryPointAccessors.fromApplication.
     */
    @NotNull CategoryModelProvider getCategoryModelProvider();

    @NotNull ReferrerStore getReferrerStore();

    @NotNull GlobalDispatcher getGlobalDispatcher();

    @NotNull ThemeCategoryMenuRemoteIntentBuilder getThemeCategoryMenuRemoteIntentBuilder();
}
