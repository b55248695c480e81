/*
 * Dagger-generated factory for a use case with no dependencies; get() delegates to newInstance,
 * which creates a fresh OpenBottomSheetWithExtraDataMapUseCaseImpl on each call.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenBottomSheetWithExtraDataMapUseCaseImpl_Factory implements Factory<OpenBottomSheetWithExtraDataMapUseCaseImpl> {
    @Override
    public OpenBottomSheetWithExtraDataMapUseCaseImpl get() {
        return newInstance();
    }

    public static OpenBottomSheetWithExtraDataMapUseCaseImpl newInstance() {
        return new OpenBottomSheetWithExtraDataMapUseCaseImpl();
    }

    /**
     * Initialization-on-demand holder: the JVM creates the shared INSTANCE lazily and
     * thread-safely the first time this class is accessed.
     */
    private static final class InstanceHolder {
        static final OpenBottomSheetWithExtraDataMapUseCaseImpl_Factory INSTANCE = new OpenBottomSheetWithExtraDataMapUseCaseImpl_Factory();
    }
}
