/*
 * Creates RequestReviewTemplateUseCaseImpl objects; the only dependency, a ReviewWriteRepository,
 * is read from the provider in get() and handed to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite;

import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RequestReviewTemplateUseCaseImpl_Factory implements Factory<RequestReviewTemplateUseCaseImpl> {
    private Provider reviewWriteRepositoryProvider;

    /**
     * Static entry point that skips the provider when the repository is already at hand.
     */
    public static RequestReviewTemplateUseCaseImpl newInstance(ReviewWriteRepository reviewWriteRepository) {
        return new RequestReviewTemplateUseCaseImpl(reviewWriteRepository);
    }

    /**
     * One provider lookup and one new use case per call.
     */
    @Override
    public RequestReviewTemplateUseCaseImpl get() {
        return newInstance((ReviewWriteRepository) this.reviewWriteRepositoryProvider.get());
    }
}
