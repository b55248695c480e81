/*
 * Generated factory for the search result page SimpleLatencyLogger, tagged with the
 * CollectionSearchResult qualifier and marked activity-retained scoped in its metadata. Each get()
 * builds a new SimpleLatencyLoggerImpl through the companion, so any sharing across the activity
 * comes from the scoped component rather than from this class.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@DaggerGenerated
public final class SellerCollectionCategoryListActivityRetainedModule_Companion_BindSearchResultPageLatencyLoggerFactory implements Factory<SimpleLatencyLogger> {
    @Override
    public SimpleLatencyLogger get() {
        return provideSearchResultPageLatencyLogger();
    }

    public static SimpleLatencyLogger provideSearchResultPageLatencyLogger() {
        return Preconditions.d(SellerCollectionCategoryListActivityRetainedModule.companion.createSearchResultPageLatencyLogger());
    }

    /**
     * Holder idiom: INSTANCE is created on first access to this nested class.
     */
    private static final class InstanceHolder {
        static final SellerCollectionCategoryListActivityRetainedModule_Companion_BindSearchResultPageLatencyLoggerFactory INSTANCE = new SellerCollectionCategoryListActivityRetainedModule_Companion_BindSearchResultPageLatencyLoggerFactory();
    }
}
