/*
 * Dagger factory that builds AddToCartAndOpenPacUseCaseImpl: get() pulls an
 * AddToCartAndOpenPacRepository from its provider and hands it to newInstance(), which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.AddToCartAndOpenPacRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToCartAndOpenPacUseCaseImpl_Factory implements Factory<AddToCartAndOpenPacUseCaseImpl> {
    /**
     * get() reads this provider on every call, and each call builds a new use case around the
     * repository it returns.
     */
    private Provider<AddToCartAndOpenPacRepository> repositoryProvider;

    @Override
    public AddToCartAndOpenPacUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static AddToCartAndOpenPacUseCaseImpl newInstance(AddToCartAndOpenPacRepository repository) {
        return new AddToCartAndOpenPacUseCaseImpl(repository);
    }
}
