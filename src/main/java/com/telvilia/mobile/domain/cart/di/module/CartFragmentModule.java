/*
 * Binds CartViewPreloader to CartViewPreloaderImpl in Hilt's FragmentComponent. FragmentScoped
 * makes every injection within one fragment share a single preloader, and each fragment gets its
 * own.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.presentation.preload.CartViewPreloader;
import com.telvilia.mobile.domain.cart.presentation.preload.CartViewPreloaderImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.scopes.FragmentScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({FragmentComponent.class})
public interface CartFragmentModule {
    @NotNull
    @FragmentScoped
    @Binds
    CartViewPreloader bindCartViewPreloader(@NotNull CartViewPreloaderImpl cartViewPreloader);
}
