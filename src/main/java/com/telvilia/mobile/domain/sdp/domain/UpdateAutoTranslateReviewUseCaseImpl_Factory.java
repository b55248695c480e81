/*
 * Dagger factory for the auto-translate review use case, built from a common-layer repository
 * rather than one in this package. get fetches that repository from the provider and passes it to
 * newInstance, so each call constructs a new instance and nothing is held between calls.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAutoTranslateReviewUseCaseImpl_Factory implements Factory<UpdateAutoTranslateReviewUseCaseImpl> {
    private Provider repositoryProvider;

    public static UpdateAutoTranslateReviewUseCaseImpl newInstance(AutoTranslateReviewRepository repository) {
        return new UpdateAutoTranslateReviewUseCaseImpl(repository);
    }

    @Override
    public UpdateAutoTranslateReviewUseCaseImpl get() {
        // The provider is raw, so this cast is what enforces the repository type; a mismatch fails
        // here at runtime.
        return newInstance((AutoTranslateReviewRepository) repositoryProvider.get());
    }
}
