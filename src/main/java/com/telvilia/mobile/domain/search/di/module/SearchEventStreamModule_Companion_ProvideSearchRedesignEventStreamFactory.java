/*
 * Hands the injector a SearchRedesignEventStream. get() and the static method share one path: call
 * SearchEventStreamModule.Companion.provideSearchRedesignEventStream(), apply Preconditions.d and
 * cast to the stream type.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.SearchRedesignEventStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideSearchRedesignEventStreamFactory implements Factory<SearchRedesignEventStream> {
    /**
     * Entry point used through the Factory interface. It adds nothing over the static method, so
     * both return what the same module call yields.
     */
    @Override
    public SearchRedesignEventStream get() {
        return provideSearchRedesignEventStream();
    }

    public static SearchRedesignEventStream provideSearchRedesignEventStream() {
        return (SearchRedesignEventStream) Preconditions.d(SearchEventStreamModule.Companion.provideSearchRedesignEventStream());
    }

    private static final class InstanceHolder {
        static final SearchEventStreamModule_Companion_ProvideSearchRedesignEventStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideSearchRedesignEventStreamFactory();
    }
}
