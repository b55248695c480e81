/*
 * Creates RequestReviewWriteFilterUseCaseImpl objects: get() asks the provider for a
 * ReviewWriteRepository, casts the raw result, and passes it to newInstance, which wraps it in a
 * new use case.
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
public final class RequestReviewWriteFilterUseCaseImpl_Factory implements Factory<RequestReviewWriteFilterUseCaseImpl> {
    /**
     * Raw Provider, so its result needs the cast in get(); a mismatched type fails there.
     */
    private Provider reviewWriteRepositoryProvider;

    public static RequestReviewWriteFilterUseCaseImpl newInstance(ReviewWriteRepository reviewWriteRepository) {
        return new RequestReviewWriteFilterUseCaseImpl(reviewWriteRepository);
    }

    /**
     * No instance is kept; every call constructs another use case.
     */
    @Override
    public RequestReviewWriteFilterUseCaseImpl get() {
        return newInstance((ReviewWriteRepository) this.reviewWriteRepositoryProvider.get());
    }
}
