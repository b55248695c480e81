/*
 * Dagger factory for AddToCartUseCaseImpl. On every get it resolves a cart operation repository, a
 * disabled cart UI state repository and a string resource provider, then passes them in that order
 * to a new instance. The Singleton scope from the binding module is applied by the component, not
 * by this factory.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartOperationRepository;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.DisabledCartUiStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToCartUseCaseImpl_Factory implements Factory<AddToCartUseCaseImpl> {
    private Provider<CartOperationRepository> repositoryProvider;
    private Provider<DisabledCartUiStateRepository> disabledCartUiStateRepositoryProvider;
    private Provider<StringResourceProvider> stringResourceProvider;

    /**
     * The three parameters are stored in fields of the same names, and get reads them in the order
     * the implementation's constructor expects.
     */
    public AddToCartUseCaseImpl_Factory(Provider<CartOperationRepository> repositoryProvider, Provider<DisabledCartUiStateRepository> disabledCartUiStateRepositoryProvider, Provider<StringResourceProvider> stringResourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.disabledCartUiStateRepositoryProvider = disabledCartUiStateRepositoryProvider;
        this.stringResourceProvider = stringResourceProvider;
    }

    @Override
    public AddToCartUseCaseImpl get() {
        return newInstance(this.repositoryProvider.get(), this.disabledCartUiStateRepositoryProvider.get(), this.stringResourceProvider.get());
    }

    /**
     * Lets callers that already hold the dependencies build the implementation without providers;
     * get delegates here.
     */
    public static AddToCartUseCaseImpl newInstance(CartOperationRepository repositoryProvider, DisabledCartUiStateRepository disabledCartUiStateRepositoryProvider, StringResourceProvider stringResourceProvider) {
        return new AddToCartUseCaseImpl(repositoryProvider, disabledCartUiStateRepositoryProvider, stringResourceProvider);
    }
}
