/*
 * Creates UpdateMediaSelectionIndexUseCaseImpl objects, which take no dependencies, so get() just
 * delegates to newInstance and the no-argument constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateMediaSelectionIndexUseCaseImpl_Factory implements Factory<UpdateMediaSelectionIndexUseCaseImpl> {
    /**
     * Returns a new use case on every call, since no instance is stored.
     */
    @Override
    public UpdateMediaSelectionIndexUseCaseImpl get() {
        return newInstance();
    }

    public static UpdateMediaSelectionIndexUseCaseImpl newInstance() {
        return new UpdateMediaSelectionIndexUseCaseImpl();
    }

    /**
     * The JVM initializes this nested class, and so creates INSTANCE, only on its first access,
     * and runs that initialization once even across threads.
     */
    private static final class InstanceHolder {
        static final UpdateMediaSelectionIndexUseCaseImpl_Factory INSTANCE = new UpdateMediaSelectionIndexUseCaseImpl_Factory();
    }
}
