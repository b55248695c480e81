/*
 * Supplies the seller collection detail page view model. It resolves five providers and passes
 * their values to the constructor in a fixed order: log handler, load page use case, a second load
 * page use case, entity list subscription and seller collection subscription. Each get() resolves
 * every provider again and returns a new view model.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp;

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.LoadPageUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.SubscribeEntityListUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.SubscribeSellerCollectionUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerCollectionDetailPageViewModel_Factory implements Factory<SellerCollectionDetailPageViewModel> {
    private Provider logHandler;
    private Provider loadPageUseCase;
    private Provider async_loadPageUseCase;
    private Provider subscribeEntitiesListUseCase;
    private Provider subscribeSellerCollectionUseCase;

    /**
     * Both LoadPageUseCase parameters share one type, so only their position tells them apart.
     * Swapping the arguments still compiles, so keep this order matching the constructor's.
     */
    public static SellerCollectionDetailPageViewModel newInstance(LogHandlerInterface logHandler, LoadPageUseCase loadPageUseCase,
            LoadPageUseCase async_LoadPageUseCase, SubscribeEntityListUseCase subscribeEntityListUseCase,
            SubscribeSellerCollectionUseCase subscribeSellerCollectionUseCase) {
        return new SellerCollectionDetailPageViewModel(logHandler, loadPageUseCase, async_LoadPageUseCase, subscribeEntityListUseCase, subscribeSellerCollectionUseCase);
    }

    @Override
    public SellerCollectionDetailPageViewModel get() {
        return newInstance((LogHandlerInterface) this.logHandler.get(), (LoadPageUseCase) this.loadPageUseCase.get(),
                (LoadPageUseCase) this.async_loadPageUseCase.get(),
                (SubscribeEntityListUseCase) this.subscribeEntitiesListUseCase.get(),
                (SubscribeSellerCollectionUseCase) this.subscribeSellerCollectionUseCase.get());
    }
}
