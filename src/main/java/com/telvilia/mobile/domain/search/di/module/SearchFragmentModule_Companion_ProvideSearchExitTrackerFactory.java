/*
 * Supplies a fragment-scoped SearchExitMethodTracker with no inputs. get() calls the static
 * method, which takes the tracker from SearchFragmentModule.Companion.provideSearchExitTracker(),
 * runs it through Preconditions.d and casts it.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Fragment scope is recorded as metadata only. get() stores nothing, so each call goes back to the
 * module method.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchFragmentModule_Companion_ProvideSearchExitTrackerFactory implements Factory<SearchExitMethodTracker> {
    @Override
    public SearchExitMethodTracker get() {
        return provideSearchExitTracker();
    }

    public static SearchExitMethodTracker provideSearchExitTracker() {
        return (SearchExitMethodTracker) Preconditions.d(SearchFragmentModule.Companion.provideSearchExitTracker());
    }

    private static final class InstanceHolder {
        static final SearchFragmentModule_Companion_ProvideSearchExitTrackerFactory INSTANCE = new SearchFragmentModule_Companion_ProvideSearchExitTrackerFactory();
    }
}
