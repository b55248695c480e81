/*
 * Dagger factory for CheckPhoneNumberVerificationUseCaseImpl: get() delegates to newInstance(),
 * which calls the no-argument constructor, so every call returns a new use case.
 */
package com.telvilia.mobile.domain.sdp.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckPhoneNumberVerificationUseCaseImpl_Factory implements Factory<CheckPhoneNumberVerificationUseCaseImpl> {
    @Override
    public CheckPhoneNumberVerificationUseCaseImpl get() {
        return newInstance();
    }

    public static CheckPhoneNumberVerificationUseCaseImpl newInstance() {
        return new CheckPhoneNumberVerificationUseCaseImpl();
    }

    /**
     * The JVM initializes this holder only on first access, so its single factory instance is
     * created lazily.
     */
    private static final class InstanceHolder {
        static final CheckPhoneNumberVerificationUseCaseImpl_Factory INSTANCE = new CheckPhoneNumberVerificationUseCaseImpl_Factory();
    }
}
