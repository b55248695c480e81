/*
 * Dagger factory for the share-view use case. get takes the repository from its provider and hands
 * it to newInstance, so each call builds a separate use-case instance.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.ShareRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareViewUseCaseImpl_Factory implements Factory<ShareViewUseCaseImpl> {
    private Provider repositoryProvider;

    public static ShareViewUseCaseImpl newInstance(ShareRepository repository) {
        return new ShareViewUseCaseImpl(repository);
    }

    @Override
    public ShareViewUseCaseImpl get() {
        // The cast is unchecked at compile time because the provider is raw; a wrong type surfaces
        // here as ClassCastException.
        return newInstance((ShareRepository) repositoryProvider.get());
    }
}
