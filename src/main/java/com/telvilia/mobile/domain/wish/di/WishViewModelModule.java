/*
 * Binds the AddToWishUseCase interface to AddToWishUseCaseImpl inside Hilt's ViewModel component,
 * so ViewModels and their use cases can ask for the interface without naming the implementation.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.domain.wish.common.domain.AddToWishUseCase;
import com.telvilia.mobile.domain.wish.domain.AddToWishUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public interface WishViewModelModule {

    /**
     * With ViewModelScoped, all injections inside one ViewModel share a single
     * AddToWishUseCaseImpl instance.
     */
    @Binds
    @ViewModelScoped
    @NotNull
    AddToWishUseCase bindAddToWishUseCase(@NotNull AddToWishUseCaseImpl addToWishUseCaseImpl);

}
