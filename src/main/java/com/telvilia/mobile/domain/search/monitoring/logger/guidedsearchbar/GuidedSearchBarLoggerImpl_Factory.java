/*
 * Builds GuidedSearchBarLoggerImpl for Dagger. get() reads the referrer store and the crashlytics
 * wrapper from their providers and passes them to newInstance, which calls the constructor. No
 * instance is kept, so each get() returns a new logger.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.guidedsearchbar;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuidedSearchBarLoggerImpl_Factory implements Factory<GuidedSearchBarLoggerImpl> {
    private Provider<ReferrerStore> referrerStoreProvider;
    private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

    @Override
    public GuidedSearchBarLoggerImpl get() {
        // Argument order follows the constructor, referrer store first and then the crashlytics
        // wrapper; the casts only restate the providers' types.
        return newInstance((ReferrerStore) this.referrerStoreProvider.get(), (CrashlyticsWrapper) this.crashlyticsWrapperProvider.get());
    }

    public static GuidedSearchBarLoggerImpl newInstance(ReferrerStore referrerStore, CrashlyticsWrapper crashlyticsWrapper) {
        return new GuidedSearchBarLoggerImpl(referrerStore, crashlyticsWrapper);
    }
}
