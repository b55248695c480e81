/*
 * Supplies RequestDeleteReviewUseCaseImpl objects built around a ReviewWriteRepository, which
 * get() fetches from its provider and casts before passing it to newInstance and on to the
 * constructor.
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
public final class RequestDeleteReviewUseCaseImpl_Factory implements Factory<RequestDeleteReviewUseCaseImpl> {
    /**
     * Raw-typed provider; its value is cast to ReviewWriteRepository in get(), which throws
     * ClassCastException if it is any other type.
     */
    private Provider reviewWriteRepositoryProvider;

    public static RequestDeleteReviewUseCaseImpl newInstance(ReviewWriteRepository reviewWriteRepository) {
        return new RequestDeleteReviewUseCaseImpl(reviewWriteRepository);
    }

    /**
     * Nothing is cached, so two calls give two distinct use cases.
     */
    @Override
    public RequestDeleteReviewUseCaseImpl get() {
        return newInstance((ReviewWriteRepository) this.reviewWriteRepositoryProvider.get());
    }
}
