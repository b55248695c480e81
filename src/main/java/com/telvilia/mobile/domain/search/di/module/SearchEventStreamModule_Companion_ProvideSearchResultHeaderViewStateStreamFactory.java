/*
 * Provides SearchResultHeaderViewStateStream under the activity-retained scope recorded in its
 * metadata. Its only work is one call to
 * SearchEventStreamModule.Companion.provideSearchResultHeaderViewStateStream(), whose result goes
 * through Preconditions.d and is cast back to the stream type.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.SearchResultHeaderViewStateStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is listed, so this binding serves unqualified requests for
 * SearchResultHeaderViewStateStream.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideSearchResultHeaderViewStateStreamFactory implements Factory<SearchResultHeaderViewStateStream> {
    @Override
    public SearchResultHeaderViewStateStream get() {
        return provideSearchResultHeaderViewStateStream();
    }

    /**
     * Static form that needs no factory instance.
     */
    public static SearchResultHeaderViewStateStream provideSearchResultHeaderViewStateStream() {
        return (SearchResultHeaderViewStateStream) Preconditions.d(SearchEventStreamModule.Companion.provideSearchResultHeaderViewStateStream());
    }

    private static final class InstanceHolder {
        static final SearchEventStreamModule_Companion_ProvideSearchResultHeaderViewStateStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideSearchResultHeaderViewStateStreamFactory();
    }
}
