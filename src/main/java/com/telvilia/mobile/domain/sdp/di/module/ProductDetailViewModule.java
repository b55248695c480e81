/*
 * Binds GetWishFPSUseCase to its implementation for views, with one instance per view via
 * @ViewScoped. It is installed in both ViewComponent and ViewWithFragmentComponent because a view
 * hosted in a fragment resolves from the second component and would otherwise find no binding.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.domain.GetWishFPSUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetWishFPSUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;

import org.jetbrains.annotations.NotNull;

@InstallIn({ViewComponent.class, ViewWithFragmentComponent.class})
@dagger.Module
public interface ProductDetailViewModule {
    @ViewScoped
    @Binds
    @NotNull
    GetWishFPSUseCase bindGetWishFPSUseCase(@NotNull GetWishFPSUseCaseImpl getWishFPSUseCase);
}
