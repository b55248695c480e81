/*
 * Dagger factory for FbiSchemeHandler. get resolves the ReferrerStore at once but passes the
 * builder provider itself on to the handler, so builders are only created when the handler starts
 * a screen.
 */
package com.telvilia.mobile.domain.fbi.landing;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FbiSchemeHandler_Factory implements Factory<FbiSchemeHandler> {
    private Provider<ReferrerStore> referrerStoreProvider;
    private Provider<FbiRemoteIntentBuilder> intentBuilderProvider;

    @Override
    public FbiSchemeHandler get() {
        // The referrer store is fetched now; the intent builder provider is handed over
        // unresolved.
        return newInstance(referrerStoreProvider.get(), intentBuilderProvider);
    }

    // Static so generated components can build the handler directly from dependencies they already
    // hold.
    public static FbiSchemeHandler newInstance(
            ReferrerStore referrerStore,
            javax.inject.Provider<FbiRemoteIntentBuilder> intentBuilderProvider) {
        return new FbiSchemeHandler(referrerStore, intentBuilderProvider);
    }
}
