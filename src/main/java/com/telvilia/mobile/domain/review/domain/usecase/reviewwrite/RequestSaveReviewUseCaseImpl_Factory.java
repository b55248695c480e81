/*
 * Creates RequestSaveReviewUseCaseImpl objects: get() fetches a ReviewWriteRepository from its
 * provider and passes it to newInstance, which hands it to the constructor.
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
public final class RequestSaveReviewUseCaseImpl_Factory implements Factory<RequestSaveReviewUseCaseImpl> {
    /**
     * Raw type, so get() casts the provided value to ReviewWriteRepository.
     */
    private Provider reviewWriteRepositoryProvider;

    public static RequestSaveReviewUseCaseImpl newInstance(ReviewWriteRepository reviewWriteRepository) {
        return new RequestSaveReviewUseCaseImpl(reviewWriteRepository);
    }

    /**
     * Each call makes one provider lookup and returns a newly built use case.
     */
    @Override
    public RequestSaveReviewUseCaseImpl get() {
        return newInstance((ReviewWriteRepository) this.reviewWriteRepositoryProvider.get());
    }
}
