/*
 * Generated factory for the collection detail page SimpleLatencyLogger, under the
 * CollectionDetailPageLatencyLogger qualifier and activity-retained scope metadata. Each call
 * builds a new ListAndImageLatencyLoggerImpl through the companion, so reuse across the activity
 * relies on the scoped component.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionDetailPageLatencyLogger")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@DaggerGenerated
public final class SellerCollectionDetailActivityRetainedModule_Companion_BindLatencyLoggerFactory implements Factory<SimpleLatencyLogger> {
    @Override
    public SimpleLatencyLogger get() {
        return provideLatencyLogger();
    }

    public static SimpleLatencyLogger provideLatencyLogger() {
        return Preconditions.d(SellerCollectionDetailActivityRetainedModule.companion.createLatencyLogger());
    }

    /**
     * Holder idiom: INSTANCE is created only when this nested class is first initialized.
     */
    private static final class InstanceHolder {
        static final SellerCollectionDetailActivityRetainedModule_Companion_BindLatencyLoggerFactory INSTANCE = new SellerCollectionDetailActivityRetainedModule_Companion_BindLatencyLoggerFactory();
    }
}
