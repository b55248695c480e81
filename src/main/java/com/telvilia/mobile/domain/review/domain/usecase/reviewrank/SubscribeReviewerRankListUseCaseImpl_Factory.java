/*
 * Builds SubscribeReviewerRankListUseCaseImpl objects: get() pulls a ReviewerRankRepository from
 * the held provider and hands it to newInstance, which is the one place that calls the
 * constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewrank;

import com.telvilia.mobile.domain.review.data.repository.ReviewerRankRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscribeReviewerRankListUseCaseImpl_Factory implements Factory<SubscribeReviewerRankListUseCaseImpl> {
    /**
     * Held as a raw Provider, so get() must cast its value; a value of any other type fails there
     * with ClassCastException.
     */
    private Provider reviewerRankRepositoryProvider;

    public static SubscribeReviewerRankListUseCaseImpl newInstance(ReviewerRankRepository reviewerRankRepository) {
        return new SubscribeReviewerRankListUseCaseImpl(reviewerRankRepository);
    }

    /**
     * Returns a new use case on each call, because newInstance runs the constructor every time;
     * the repository is shared only if the provider returns the same one.
     */
    @Override
    public SubscribeReviewerRankListUseCaseImpl get() {
        return newInstance((ReviewerRankRepository) this.reviewerRankRepositoryProvider.get());
    }
}
