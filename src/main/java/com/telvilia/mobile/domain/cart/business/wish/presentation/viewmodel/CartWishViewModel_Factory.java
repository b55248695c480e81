/*
 * Builds CartWishViewModel instances. get creates one with the no-argument constructor, then fills
 * its five use-case fields from the providers through the static setters of
 * CartWishViewModel_MembersInjector. Each get call returns a new view model and reads each
 * provider once.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel;

import com.telvilia.mobile.domain.wish.common.domain.ClearWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.GetWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.ObserveWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.ToggleWishUseCase;
import com.telvilia.mobile.domain.wish.common.domain.UpdateWishStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CartWishViewModel_Factory implements Factory<CartWishViewModel> {
    /**
     * One provider per use-case field; get calls each of them exactly once per view model it
     * builds.
     */
    private Provider<ClearWishStateUseCase> clearWishStateUseCaseProvider;
    private Provider<GetWishStateUseCase> getWishStateUseCaseProvider;
    private Provider<ObserveWishStateUseCase> observeWishStateUseCaseProvider;
    private Provider<ToggleWishUseCase> toggleWishUseCaseProvider;
    private Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider;

    /**
     * Creates the view model only; all five use-case fields stay unset until the setters in get
     * run.
     */
    public static CartWishViewModel newInstance() {
        return new CartWishViewModel();
    }

    @Override // javax.inject.Provider
    public CartWishViewModel get() {
        CartWishViewModel newInstance = newInstance();
        // Setters run in the same order as CartWishViewModel_MembersInjector.injectMembers:
        // update, get, observe, toggle, clear. If a provider throws, the partly filled instance is
        // never returned.
        CartWishViewModel_MembersInjector.setUpdateWishStateUseCase(newInstance, this.updateWishStateUseCaseProvider.get());
        CartWishViewModel_MembersInjector.setGetWishStateUseCase(newInstance, this.getWishStateUseCaseProvider.get());
        CartWishViewModel_MembersInjector.setObserveWishStateUseCase(newInstance, this.observeWishStateUseCaseProvider.get());
        CartWishViewModel_MembersInjector.setToggleWishUseCase(newInstance, this.toggleWishUseCaseProvider.get());
        CartWishViewModel_MembersInjector.setClearWishStateUseCase(newInstance, this.clearWishStateUseCaseProvider.get());
        return newInstance;
    }
}
