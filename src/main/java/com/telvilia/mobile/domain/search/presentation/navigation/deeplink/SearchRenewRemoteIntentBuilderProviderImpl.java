/*
 * Supplies the builder through the javax.inject Provider interface, constructing a fresh
 * SearchRenewRemoteIntentBuilderImpl on every get() call rather than reusing one.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.deeplink;

import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;

import javax.inject.Provider;

/**
 * Provides {@link SearchRenewRemoteIntentBuilder} instances backed by {@link SearchRenewRemoteIntentBuilderImpl}.
 */
public final class SearchRenewRemoteIntentBuilderProviderImpl implements Provider<SearchRenewRemoteIntentBuilder> {
    @Override
    public SearchRenewRemoteIntentBuilder get() {
        return new SearchRenewRemoteIntentBuilderImpl();
    }
}
