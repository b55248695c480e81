/*
 * Hands out URL builders by class, looking each one up in a map of factories keyed by builder
 * class. The nested map-key annotation lets Dagger assemble that map from separate bindings. Both
 * creation calls may return null, and the two-argument form forwards its StringBuilder to the new
 * builder's init.
 */
package com.telvilia.mobile.common.network.url.builder;

import androidx.annotation.VisibleForTesting;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UrlParamsBuilderProvider {
    @VisibleForTesting
    @NotNull
    Map<Class<? extends UrlParamsBuilder>, UrlParamsBuilderProvider.BuilderFactory> getAllFactories();

    @Nullable
    <T extends UrlParamsBuilder> T newUrlParamsBuilder(@NotNull Class<T> unscopedUrlParamsBuilders);

    /**
     * urlBuilder 를 넘기면 새로 만든 UrlParamsBuilder 의 init 에 그대로 전달됩니다.
     */
    @Nullable
    <T extends UrlParamsBuilder> T newUrlParamsBuilder(@NotNull Class<T> unscopedUrlParamsBuilders, @Nullable StringBuilder urlBuilder);

    @MapKey
    @Retention(RetentionPolicy.RUNTIME)
    @interface UrlParamsBuilderProviderClassKey {
        Class<? extends UrlParamsBuilder> value();
    }

    interface BuilderFactory {
        /**
         * The provider calls init on whatever this returns, so the instance is handed back before
         * it is initialized.
         */
        @NotNull UrlParamsBuilder newInstance();
    }
}
