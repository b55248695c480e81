package com.telvilia.mobile.domain.review.data.legacy.interactor;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that builds MultiReviewNudgeApiHandlerImpl from a network provider and a
 * referrer-store provider. newInstance() lets callers supply both dependencies directly.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiReviewNudgeApiHandlerImpl_Factory implements Factory<MultiReviewNudgeApiHandlerImpl> {
    /**
     * The providers are raw types, so a wrongly typed binding shows up only as a
     * ClassCastException at the casts in get().
     */
    private Provider networkProvider;
    private Provider storeProvider;

    @Override
    public MultiReviewNudgeApiHandlerImpl get() {
        // Both providers are queried on each call, network first and then store, and the results
        // are passed straight to the constructor.
        return newInstance((CoupangNetwork) networkProvider.get(), (ReferrerStore) storeProvider.get());
    }

    public static MultiReviewNudgeApiHandlerImpl newInstance(CoupangNetwork coupangNetwork, ReferrerStore referrerStore) {
        return new MultiReviewNudgeApiHandlerImpl(coupangNetwork, referrerStore);
    }
}
