/*
 * Sets the five use-case fields of CartWishViewModel. Each static setter writes one field
 * directly, so those fields must be visible from this package. injectMembers takes one instance
 * from each provider and applies the setters in a fixed order: update, get, observe, toggle,
 * clear. CartWishViewModel_Factory reuses the same setters in the same order after constructing
 * the view model.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel;

import com.telvilia.mobile.domain.wish.common.domain.ClearWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.GetWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.ObserveWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.ToggleWishUseCase;
import com.telvilia.mobile.domain.wish.common.domain.UpdateWishStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CartWishViewModel_MembersInjector implements MembersInjector<CartWishViewModel> {
    /**
     * Each provider is asked once per injectMembers call, so a provider that returns new objects
     * gives each injection its own use case.
     */
    private Provider<ClearWishStateUseCase> clearWishStateUseCaseProvider;
    private Provider<GetWishStateUseCase> getWishStateUseCaseProvider;
    private Provider<ObserveWishStateUseCase> observeWishStateUseCaseProvider;
    private Provider<ToggleWishUseCase> toggleWishUseCaseProvider;
    private Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider;

    /**
     * Assigns the argument as given, with no null check, replacing any earlier value.
     */
    public static void setClearWishStateUseCase(CartWishViewModel cartWishViewModel, ClearWishStateUseCase clearWishStateUseCase) {
        cartWishViewModel.clearWishStateUseCase = clearWishStateUseCase;
    }

    public static void setGetWishStateUseCase(CartWishViewModel cartWishViewModel, GetWishStateUseCase getWishStateUseCase) {
        cartWishViewModel.getWishStateUseCase = getWishStateUseCase;
    }

    public static void setObserveWishStateUseCase(CartWishViewModel cartWishViewModel, ObserveWishStateUseCase observeWishStateUseCase) {
        cartWishViewModel.observeWishStateUseCase = observeWishStateUseCase;
    }

    public static void setToggleWishUseCase(CartWishViewModel cartWishViewModel, ToggleWishUseCase toggleWishUseCase) {
        cartWishViewModel.toggleWishUseCase = toggleWishUseCase;
    }

    public static void setUpdateWishStateUseCase(CartWishViewModel cartWishViewModel, UpdateWishStateUseCase updateWishStateUseCase) {
        cartWishViewModel.updateWishStateUseCase = updateWishStateUseCase;
    }

    /**
     * Calling this again on the same view model replaces all five fields with whatever the
     * providers return at that time.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(CartWishViewModel cartWishViewModel) {
        // Fields are assigned one at a time; if a provider throws, the fields set before it keep
        // their new values and the later ones stay unchanged.
        setUpdateWishStateUseCase(cartWishViewModel, this.updateWishStateUseCaseProvider.get());
        setGetWishStateUseCase(cartWishViewModel, this.getWishStateUseCaseProvider.get());
        setObserveWishStateUseCase(cartWishViewModel, this.observeWishStateUseCaseProvider.get());
        setToggleWishUseCase(cartWishViewModel, this.toggleWishUseCaseProvider.get());
        setClearWishStateUseCase(cartWishViewModel, this.clearWishStateUseCaseProvider.get());
    }
}
