/*
 * Dagger factory that makes a fresh FeedbackResultFormBuilder on every get() call by delegating to
 * the static newInstance().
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
public final class FeedbackResultFormBuilder_Factory implements Factory<FeedbackResultFormBuilder> {
    @Override
    public FeedbackResultFormBuilder get() {
        return newInstance();
    }

    public static FeedbackResultFormBuilder newInstance() {
        return new FeedbackResultFormBuilder();
    }

    private static final class InstanceHolder {
        /**
         * Holder idiom: the JVM creates this single factory the first time the nested class is
         * initialized, with no explicit locking.
         */
        static final FeedbackResultFormBuilder_Factory INSTANCE = new FeedbackResultFormBuilder_Factory();
    }
}
