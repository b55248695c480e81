/*
 * Registers Eats dependencies in the application-wide Hilt component. Binds methods map
 * abstractions to implementations; two scheme actions join a multibound map keyed by
 * scheme-handler class keys. The nested Companion builds the values that the generated Companion
 * factories read: a URL-params builder factory, a set of intent links and a set of A/B test
 * values. Only the data source and repository bindings carry the Singleton scope here.
 */
package com.telvilia.mobile.domain.eats;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.eats.abtest.EatsABTest;
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler;
import com.telvilia.mobile.domain.eats.common.data.repository.EatsLiteConfigurationRepository;
import com.telvilia.mobile.domain.eats.common.deeplink.EatsInCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.eats.common.deeplink.EatsRemoteIntentBuilder;
import com.telvilia.mobile.domain.eats.data.datasource.EatsLiteConfigurationRemoteDataSource;
import com.telvilia.mobile.domain.eats.data.datasource.EatsLiteConfigurationRemoteDataSourceImpl;
import com.telvilia.mobile.domain.eats.data.repository.EatsLiteConfigurationRepositoryImpl;
import com.telvilia.mobile.domain.eats.deeplink.EatsInCoupangRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.eats.deeplink.EatsRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.eats.familyapp.FamilyAppSelectorHandlerImpl;
import com.telvilia.mobile.domain.eats.landing.handler.EatsInCoupangSchemeHandler;
import com.telvilia.mobile.domain.eats.landing.handler.EatsLandingSchemeHandler;
import com.telvilia.mobile.domain.eats.network.EatsUrlParamsBuilder;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * EATS에서 사용하는 클래스들을 추가합니다.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EatsSingletonModule {

    /**
     * Interface fields are implicitly public static final, so this single Companion instance is
     * the one the generated factories call.
     */
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Contributed under key "eats" to the SchemeAction map, next to "eatsInCoupang" below; Dagger
     * rejects two entries with the same key in one map.
     */
    @Binds
    @SchemeHandler.SchemeHandlerClassKey("eats")
    @IntoMap
    @NotNull
    SchemeAction bindEatsLandingSchemeHandler(@NotNull EatsLandingSchemeHandler eatsLandingSchemeHandler);

    @Binds
    @NotNull
    EatsRemoteIntentBuilder bindEatsRemoteIntentBuilder(@NotNull EatsRemoteIntentBuilderImpl eatsRemoteIntentBuilderImpl);

    @Binds
    @NotNull
    FamilyAppSelectorHandler bindFamilyAppSelectorHandler(@NotNull FamilyAppSelectorHandlerImpl familyAppSelectorHandlerImpl);

    @Binds
    @SchemeHandler.SchemeHandlerClassKey("eatsInCoupang")
    @IntoMap
    @NotNull
    SchemeAction bindEatsInCoupangSchemeHandler(@NotNull EatsInCoupangSchemeHandler eatsInCoupangSchemeHandler);
    @Binds
    @NotNull
    EatsInCoupangRemoteIntentBuilder bindEatsInCoupangRemoteIntentBuilder(@NotNull EatsInCoupangRemoteIntentBuilderImpl eatsInCoupangRemoteIntentBuilder);

    /**
     * Singleton keeps one data source instance for the whole application, unlike the unscoped
     * intent-builder and handler bindings above.
     */
    @Binds
    @Singleton
    @NotNull
    EatsLiteConfigurationRemoteDataSource bindLiteConfigurationRemoteDataSource(@NotNull EatsLiteConfigurationRemoteDataSourceImpl eatsLiteConfigurationRemoteDataSourceImpl);

    @Binds
    @Singleton
    @NotNull
    EatsLiteConfigurationRepository bindRequestLiteConfigurationRepository(@NotNull EatsLiteConfigurationRepositoryImpl eatsLiteConfigurationRepositoryImpl);

    final class Companion {

        private Companion() {}

        private static final UrlParamsBuilder createEatsUrlParamsBuilder() {
            return new EatsUrlParamsBuilder();
        }

        public final UrlParamsBuilderProvider.BuilderFactory getUrlParamsBuilderFactory() {
            // The lambda runs createEatsUrlParamsBuilder on every invocation, so each use of the
            // factory yields a new EatsUrlParamsBuilder.
            return () -> createEatsUrlParamsBuilder();
        }

        public final Set getIntentLinkList() {
            // A LinkedHashSet keeps insertion order; after the single add the returned set always
            // holds exactly one element.
            Set intentLinks = (Set)(new LinkedHashSet());
            intentLinks.add(EatsRemoteIntentBuilder.Companion.createIntentLink());
            return intentLinks;
        }

        public final Set getAbTestInfoSet() {
            EatsABTest.Info[] ab_test_infos = EatsABTest.Info.values();

            // Sized to the enum count; with three Info constants, three getValue results are added
            // in declaration order before the list goes to A1 and is cast to Set.
            Collection collection = new ArrayList(ab_test_infos.length);
            for (EatsABTest.Info it : ab_test_infos) {
                collection.add(it.getValue());
            }

            return (Set) CollectionsKt.A1((Iterable)collection);
        }
    }
}
