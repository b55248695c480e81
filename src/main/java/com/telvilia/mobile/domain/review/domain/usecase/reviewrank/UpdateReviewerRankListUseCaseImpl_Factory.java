/*
 * Builds UpdateReviewerRankListUseCaseImpl objects: get() reads one value from each of two
 * providers and passes both to newInstance, which forwards them to the constructor in the order
 * rank repository, then URL repository.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewrank;

import com.telvilia.mobile.domain.review.data.repository.ReviewUrlRepository;
import com.telvilia.mobile.domain.review.data.repository.ReviewerRankRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateReviewerRankListUseCaseImpl_Factory implements Factory<UpdateReviewerRankListUseCaseImpl> {
    /**
     * Both provider fields are raw types, so get() casts each result to its repository type before
     * the constructor call.
     */
    private Provider reviewerRankRepositoryProvider;

    private Provider reviewUrlRepositoryProvider;

    /**
     * Static, so code that already holds both repositories can build the use case without going
     * through the providers.
     */
    public static UpdateReviewerRankListUseCaseImpl newInstance(ReviewerRankRepository reviewerRankRepository, ReviewUrlRepository reviewUrlRepository) {
        return new UpdateReviewerRankListUseCaseImpl(reviewerRankRepository, reviewUrlRepository);
    }

    /**
     * The rank provider is queried before the URL provider because Java evaluates arguments left
     * to right; each call yields a fresh use case.
     */
    @Override
    public UpdateReviewerRankListUseCaseImpl get() {
        return newInstance((ReviewerRankRepository) this.reviewerRankRepositoryProvider.get(), (ReviewUrlRepository) this.reviewUrlRepositoryProvider.get());
    }
}
