/*
 * Supplies the ScreenFinishActionStream binding, which takes no inputs. get() forwards to the
 * static provide method, which asks SearchEventStreamModule.Companion for the stream, passes it
 * through Preconditions.d and casts the result back to ScreenFinishActionStream.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.ScreenFinishActionStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the binding as activity-retained scoped. get() keeps no instance of its own, so every call
 * reaches the module method again.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideScreenFinishActionStreamFactory implements Factory<ScreenFinishActionStream> {
    @Override
    public ScreenFinishActionStream get() {
        return provideScreenFinishActionStream();
    }

    public static ScreenFinishActionStream provideScreenFinishActionStream() {
        return (ScreenFinishActionStream) Preconditions.d(SearchEventStreamModule.Companion.provideScreenFinishActionStream());
    }

    private static final class InstanceHolder {
        static final SearchEventStreamModule_Companion_ProvideScreenFinishActionStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideScreenFinishActionStreamFactory();
    }
}
