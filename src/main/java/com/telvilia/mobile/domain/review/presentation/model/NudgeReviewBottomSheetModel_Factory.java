/*
 * Dagger factory that builds a new NudgeReviewBottomSheetModel on every get(), so each injection
 * receives its own empty model.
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
public final class NudgeReviewBottomSheetModel_Factory implements Factory<NudgeReviewBottomSheetModel> {
    @Override
    public NudgeReviewBottomSheetModel get() {
        return newInstance();
    }

    public static NudgeReviewBottomSheetModel newInstance() {
        return new NudgeReviewBottomSheetModel();
    }

    private static final class InstanceHolder {
        /**
         * The nested holder delays creating this one factory until the class is first initialized
         * by the JVM.
         */
        static final NudgeReviewBottomSheetModel_Factory INSTANCE = new NudgeReviewBottomSheetModel_Factory();
    }
}
