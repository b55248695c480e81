/*
 * Dagger factory that creates a new SellerReviewDetailModel on each get(), so every injection
 * starts with an empty item list and no header.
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
public final class SellerReviewDetailModel_Factory implements Factory<SellerReviewDetailModel> {
    @Override
    public SellerReviewDetailModel get() {
        return newInstance();
    }

    public static SellerReviewDetailModel newInstance() {
        return new SellerReviewDetailModel();
    }

    private static final class InstanceHolder {
        /**
         * The JVM builds this one factory lazily, when the holder class is first initialized.
         */
        static final SellerReviewDetailModel_Factory INSTANCE = new SellerReviewDetailModel_Factory();
    }
}
