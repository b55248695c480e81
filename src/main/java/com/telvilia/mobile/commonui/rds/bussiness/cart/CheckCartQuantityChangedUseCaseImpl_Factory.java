/*
 * Dagger factory that builds a CheckCartQuantityChangedUseCaseImpl from a
 * CartQuantityChangeRepository provider, resolving the repository on each get call.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckCartQuantityChangedUseCaseImpl_Factory implements Factory<CheckCartQuantityChangedUseCaseImpl> {
    private Provider<CartQuantityChangeRepository> repositoryProvider;

    public CheckCartQuantityChangedUseCaseImpl_Factory(Provider<CartQuantityChangeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CheckCartQuantityChangedUseCaseImpl get() {
        // Because the repository is bound as Singleton, every instance built here works against
        // the same repository state for its keys.
        return newInstance(this.repositoryProvider.get());
    }

    public static CheckCartQuantityChangedUseCaseImpl newInstance(CartQuantityChangeRepository repositoryProvider) {
        return new CheckCartQuantityChangedUseCaseImpl(repositoryProvider);
    }
}
