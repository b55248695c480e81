/*
 * Generated factory for the list page SimpleLatencyLogger, tagged with the CollectionList
 * qualifier and marked activity-retained scoped in its metadata. Each get() asks the companion for
 * a new SimpleLatencyLoggerImpl, so any reuse within an activity comes from the scoped component
 * holding the first result, not from this class.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@DaggerGenerated
public final class SellerCollectionCategoryListActivityRetainedModule_Companion_BindListPageLatencyLoggerFactory implements Factory<SimpleLatencyLogger> {
    @Override
    public SimpleLatencyLogger get() {
        return provideListPageLatencyLogger();
    }

    public static SimpleLatencyLogger provideListPageLatencyLogger() {
        return Preconditions.d(SellerCollectionCategoryListActivityRetainedModule.companion.createListPageLatencyLogger());
    }

    /**
     * Holder idiom: INSTANCE is created only when this nested class is first accessed.
     */
    private static final class InstanceHolder {
        static final SellerCollectionCategoryListActivityRetainedModule_Companion_BindListPageLatencyLoggerFactory INSTANCE = new SellerCollectionCategoryListActivityRetainedModule_Companion_BindListPageLatencyLoggerFactory();
    }
}
