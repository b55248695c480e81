/*
 * Creates RequestFileUploadUseCaseImpl objects: get() fetches a ReviewWriteRepository from the
 * provider and passes it to newInstance, which calls the constructor with it.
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
public final class RequestFileUploadUseCaseImpl_Factory implements Factory<RequestFileUploadUseCaseImpl> {
    /**
     * Not generic, so the repository comes back as Object and is cast in get().
     */
    private Provider reviewWriteRepositoryProvider;

    public static RequestFileUploadUseCaseImpl newInstance(ReviewWriteRepository reviewWriteRepository) {
        return new RequestFileUploadUseCaseImpl(reviewWriteRepository);
    }

    /**
     * A fresh use case is built per call; the repository is shared only if the provider returns
     * the same one.
     */
    @Override
    public RequestFileUploadUseCaseImpl get() {
        return newInstance((ReviewWriteRepository) this.reviewWriteRepositoryProvider.get());
    }
}
