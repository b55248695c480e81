/*
 * Hilt module in the singleton component that binds seven cart interfaces to their
 * implementations: two repositories, one remote data source and four use cases. Every binding is
 * Singleton, so all injection sites in the application graph share one instance of each. The
 * use-case factories in this package that request a repository therefore receive the same shared
 * repository.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartOperationRepository;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartOperationRepositoryImpl;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepositoryImpl;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartUpdateQuantityRemoteDataSource;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartUpdateQuantityRemoteDataSourceImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface AddToCartSingletonBindingModule {
    // The add, decrease and remove use-case factories all request CartOperationRepository, so this
    // one binding backs all three.
    @Binds
    @Singleton
    @NotNull
    CartOperationRepository bindAddToCartRepository(@NotNull CartOperationRepositoryImpl cartOperationRepositoryImpl);

    @Binds
    @Singleton
    @NotNull
    AddToCartUseCase bindAddToCartUseCase(@NotNull AddToCartUseCaseImpl addToCartUseCaseImpl);

    // CheckCartQuantityChangedUseCaseImpl_Factory requests this repository, so the check use case
    // cannot be built without this binding.
    @Binds
    @Singleton
    @NotNull
    CartQuantityChangeRepository bindCartQuantityChangeRepository(@NotNull CartQuantityChangeRepositoryImpl cartQuantityChangeRepositoryImpl);

    @Binds
    @Singleton
    @NotNull
    CartUpdateQuantityRemoteDataSource bindCartUpdateQuantityRemoteDataSource(@NotNull CartUpdateQuantityRemoteDataSourceImpl cartUpdateQuantityRemoteDataSourceImpl);

    @Binds
    @Singleton
    @NotNull
    CheckCartQuantityChangedUseCase bindCheckCartQuantityChangedUseCase(@NotNull CheckCartQuantityChangedUseCaseImpl checkCartQuantityChangedUseCaseImpl);

    @Binds
    @Singleton
    @NotNull
    DecreaseQuantityUseCase bindDecreaseQuantityUseCase(@NotNull DecreaseQuantityUseCaseImpl decreaseQuantityUseCaseImpl);

    @Binds
    @Singleton
    @NotNull
    RemoveFromCartUseCase bindRemoveFromCartUseCase(@NotNull RemoveFromCartUseCaseImpl removeFromCartUseCaseImpl);
}
