/*
 * Dagger factory for the trade-in product update use case. get asks the provider for the trade-in
 * repository and passes it to newInstance, which calls the constructor, so each call produces a
 * new use case.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.TradeInRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateTradeInProductUseCaseImpl_Factory implements Factory<UpdateTradeInProductUseCaseImpl> {
    private Provider repositoryProvider;

    public static UpdateTradeInProductUseCaseImpl newInstance(TradeInRepository repository) {
        return new UpdateTradeInProductUseCaseImpl(repository);
    }

    @Override
    public UpdateTradeInProductUseCaseImpl get() {
        return newInstance((TradeInRepository) repositoryProvider.get());
    }
}
