/*
 * Dagger members injector for CheckoutInputDialog: injectMembers pulls a
 * RequestCheckoutTokenUseCase from its provider and writes it into the dialog's field.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import com.telvilia.mobile.domain.checkout.domain.usecase.RequestCheckoutTokenUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutInputDialog_MembersInjector implements MembersInjector<CheckoutInputDialog> {
    private final Provider<RequestCheckoutTokenUseCase> requestCheckoutTokenUseCaseProvider;

    public CheckoutInputDialog_MembersInjector(Provider<RequestCheckoutTokenUseCase> provider) {
        this.requestCheckoutTokenUseCaseProvider = provider;
    }

    @Override
    public void injectMembers(CheckoutInputDialog checkoutInputDialog) {
        // The provider is asked on every call, so each injection receives whatever instance the
        // provider's binding yields.
        injectRequestCheckoutTokenUseCase(checkoutInputDialog, (RequestCheckoutTokenUseCase) this.requestCheckoutTokenUseCaseProvider.get());
    }

    /**
     * Assigns the field directly, so requestCheckoutTokenUseCase must stay visible to this
     * package.
     */
    public static void injectRequestCheckoutTokenUseCase(CheckoutInputDialog checkoutInputDialog, RequestCheckoutTokenUseCase requestCheckoutTokenUseCase) {
        checkoutInputDialog.requestCheckoutTokenUseCase = requestCheckoutTokenUseCase;
    }
}
