/*
 * Supplies SearchResultStatusUIStream. get() delegates to a static method that calls
 * SearchEventStreamModule.Companion.provideSearchResultStatusUIStream(), passes the result through
 * Preconditions.d and casts it. No dependencies are taken, so the stream is made without input.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.SearchResultStatusUIStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideSearchResultStatusUIStreamFactory implements Factory<SearchResultStatusUIStream> {
    @Override
    public SearchResultStatusUIStream get() {
        // Every call goes back to the module method, and nothing is stored here between calls.
        return provideSearchResultStatusUIStream();
    }

    public static SearchResultStatusUIStream provideSearchResultStatusUIStream() {
        return (SearchResultStatusUIStream) Preconditions.d(SearchEventStreamModule.Companion.provideSearchResultStatusUIStream());
    }

    private static final class InstanceHolder {
        static final SearchEventStreamModule_Companion_ProvideSearchResultStatusUIStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideSearchResultStatusUIStreamFactory();
    }
}
