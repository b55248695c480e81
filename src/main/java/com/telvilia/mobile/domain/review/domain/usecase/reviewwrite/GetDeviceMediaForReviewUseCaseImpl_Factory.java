/*
 * Builds GetDeviceMediaForReviewUseCaseImpl objects from a MediaRepository: get() obtains the
 * repository from mediaRepositoryProvider, casts it, and passes it through newInstance to the
 * constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite;

import com.telvilia.mobile.domain.review.data.repository.MediaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDeviceMediaForReviewUseCaseImpl_Factory implements Factory<GetDeviceMediaForReviewUseCaseImpl> {
    /**
     * Raw Provider, so the cast in get() is where a binding of the wrong type would fail.
     */
    private Provider mediaRepositoryProvider;

    public static GetDeviceMediaForReviewUseCaseImpl newInstance(MediaRepository mediaRepository) {
        return new GetDeviceMediaForReviewUseCaseImpl(mediaRepository);
    }

    /**
     * Each call yields a separate use case object.
     */
    @Override
    public GetDeviceMediaForReviewUseCaseImpl get() {
        return newInstance((MediaRepository) this.mediaRepositoryProvider.get());
    }
}
