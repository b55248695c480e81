/*
 * Provides ToastUIStream. get() forwards to the static method, which takes the stream from
 * SearchEventStreamModule.Companion.provideToastUIStream(), applies Preconditions.d and casts the
 * result.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.ToastUIStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Activity-retained scope is only recorded here. get() does not keep the stream, so each call
 * reaches the module again.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideToastUIStreamFactory implements Factory<ToastUIStream> {
    @Override
    public ToastUIStream get() {
        return provideToastUIStream();
    }

    public static ToastUIStream provideToastUIStream() {
        return (ToastUIStream) Preconditions.d(SearchEventStreamModule.Companion.provideToastUIStream());
    }

    private static final class InstanceHolder {
        static final SearchEventStreamModule_Companion_ProvideToastUIStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideToastUIStreamFactory();
    }
}
