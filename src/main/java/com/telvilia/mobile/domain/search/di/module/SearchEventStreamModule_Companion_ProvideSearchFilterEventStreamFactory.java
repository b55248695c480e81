/*
 * Builds the SearchFilterEventStream for the injector by calling
 * SearchEventStreamModule.Companion.provideSearchFilterEventStream(), sending the value through
 * Preconditions.d and casting it back. It takes no dependencies, so nothing has to be supplied
 * first.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.SearchFilterEventStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideSearchFilterEventStreamFactory implements Factory<SearchFilterEventStream> {
    @Override
    public SearchFilterEventStream get() {
        return provideSearchFilterEventStream();
    }

    /**
     * Static, so a caller can get the stream without a factory object. The explicit cast narrows
     * whatever Preconditions.d returns to SearchFilterEventStream.
     */
    public static SearchFilterEventStream provideSearchFilterEventStream() {
        return (SearchFilterEventStream) Preconditions.d(SearchEventStreamModule.Companion.provideSearchFilterEventStream());
    }

    private static final class InstanceHolder {
        static final SearchEventStreamModule_Companion_ProvideSearchFilterEventStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideSearchFilterEventStreamFactory();
    }
}
