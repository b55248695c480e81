/*
 * Dagger factory whose get() goes through newInstance() and returns a fresh
 * SellerReviewNotificationDetailModel every time, with no content set until setContent is called.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SellerReviewNotificationDetailModel_Factory implements Factory<SellerReviewNotificationDetailModel> {
    @Override
    public SellerReviewNotificationDetailModel get() {
        return newInstance();
    }

    public static SellerReviewNotificationDetailModel newInstance() {
        return new SellerReviewNotificationDetailModel();
    }

    private static final class InstanceHolder {
        /**
         * The holder class keeps this one factory unbuilt until the JVM first initializes it.
         */
        static final SellerReviewNotificationDetailModel_Factory INSTANCE = new SellerReviewNotificationDetailModel_Factory();
    }
}
