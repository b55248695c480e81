/*
 * Makes the SearchRouterStream binding. get() calls the static provider, which fetches the stream
 * from SearchEventStreamModule.Companion.provideSearchRouterStream(), runs it through
 * Preconditions.d and casts it back.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.SearchRouterStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The activity-retained scope string is metadata for the injector. The factory itself holds no
 * instance and goes to the module on each get().
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideSearchRouterStreamFactory implements Factory<SearchRouterStream> {
    @Override
    public SearchRouterStream get() {
        return provideSearchRouterStream();
    }

    public static SearchRouterStream provideSearchRouterStream() {
        return (SearchRouterStream) Preconditions.d(SearchEventStreamModule.Companion.provideSearchRouterStream());
    }

    private static final class InstanceHolder {
        static final SearchEventStreamModule_Companion_ProvideSearchRouterStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideSearchRouterStreamFactory();
    }
}
