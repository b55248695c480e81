/*
 * Dagger factory that builds the store-follow use case from a seller-store repository. get pulls
 * the repository from its provider and passes it to newInstance, which constructs a fresh instance
 * on every call, so this factory caches nothing.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.SellerStoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestStoreFollowUseCaseImpl_Factory implements Factory<RequestStoreFollowUseCaseImpl> {
    private Provider repositoryProvider;

    public static RequestStoreFollowUseCaseImpl newInstance(SellerStoreRepository repository) {
        return new RequestStoreFollowUseCaseImpl(repository);
    }

    @Override
    public RequestStoreFollowUseCaseImpl get() {
        // The raw provider result is cast to SellerStoreRepository, so a provider yielding another
        // type fails here with ClassCastException.
        return newInstance((SellerStoreRepository) repositoryProvider.get());
    }
}
