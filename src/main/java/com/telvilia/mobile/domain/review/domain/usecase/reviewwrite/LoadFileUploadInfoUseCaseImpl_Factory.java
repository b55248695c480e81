/*
 * Supplies LoadFileUploadInfoUseCaseImpl objects: get() takes a ReviewWriteRepository from its
 * provider and routes it through the static newInstance, the single place that calls the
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
public final class LoadFileUploadInfoUseCaseImpl_Factory implements Factory<LoadFileUploadInfoUseCaseImpl> {
    private Provider reviewWriteRepositoryProvider;

    /**
     * Static, so code holding a ReviewWriteRepository can create the use case without a factory
     * object.
     */
    public static LoadFileUploadInfoUseCaseImpl newInstance(ReviewWriteRepository reviewWriteRepository) {
        return new LoadFileUploadInfoUseCaseImpl(reviewWriteRepository);
    }

    /**
     * Queries the provider once per call and wraps its result in a fresh use case.
     */
    @Override
    public LoadFileUploadInfoUseCaseImpl get() {
        return newInstance((ReviewWriteRepository) this.reviewWriteRepositoryProvider.get());
    }
}
