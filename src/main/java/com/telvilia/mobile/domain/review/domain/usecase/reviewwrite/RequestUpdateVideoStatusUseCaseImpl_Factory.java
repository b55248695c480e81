/*
 * Creates RequestUpdateVideoStatusUseCaseImpl objects from a ReviewWriteRepository that get()
 * obtains from the provider and passes through newInstance to the constructor.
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
public final class RequestUpdateVideoStatusUseCaseImpl_Factory implements Factory<RequestUpdateVideoStatusUseCaseImpl> {
    /**
     * Held without a type argument, so the value read in get() must be cast; a value of another
     * type throws ClassCastException.
     */
    private Provider reviewWriteRepositoryProvider;

    public static RequestUpdateVideoStatusUseCaseImpl newInstance(ReviewWriteRepository reviewWriteRepository) {
        return new RequestUpdateVideoStatusUseCaseImpl(reviewWriteRepository);
    }

    /**
     * Returns a separate use case on every call; nothing is cached here.
     */
    @Override
    public RequestUpdateVideoStatusUseCaseImpl get() {
        return newInstance((ReviewWriteRepository) this.reviewWriteRepositoryProvider.get());
    }
}
