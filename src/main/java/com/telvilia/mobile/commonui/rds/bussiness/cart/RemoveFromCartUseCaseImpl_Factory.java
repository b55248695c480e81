/*
 * Dagger factory for RemoveFromCartUseCaseImpl, built from the shared cart operation repository
 * and a string resource provider. The get method resolves both providers on every call and passes
 * them to newInstance, the same static path available to callers that already hold the
 * dependencies.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartOperationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveFromCartUseCaseImpl_Factory implements Factory<RemoveFromCartUseCaseImpl> {
    private Provider<CartOperationRepository> repositoryProvider;
    private Provider<StringResourceProvider> stringResourceProvider;

    public RemoveFromCartUseCaseImpl_Factory(Provider<CartOperationRepository> repositoryProvider, Provider<StringResourceProvider> stringResourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.stringResourceProvider = stringResourceProvider;
    }

    @Override
    public RemoveFromCartUseCaseImpl get() {
        // The repository comes from a Singleton binding, so removals share cart state with the add
        // and decrease use cases.
        return newInstance(this.repositoryProvider.get(), this.stringResourceProvider.get());
    }

    public static RemoveFromCartUseCaseImpl newInstance(CartOperationRepository repositoryProvider, StringResourceProvider stringResourceProvider) {
        return new RemoveFromCartUseCaseImpl(repositoryProvider, stringResourceProvider);
    }
}
