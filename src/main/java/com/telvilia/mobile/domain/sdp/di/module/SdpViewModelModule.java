/*
 * Binds the AddToCartAndOpenPac interfaces to their implementations inside each ViewModel's Hilt
 * component. Anything injected there receives the concrete class when it asks for the interface.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.data.datasource.AddToCartAndOpenPacLocalDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.AddToCartAndOpenPacLocalDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.repository.AddToCartAndOpenPacRepository;
import com.telvilia.mobile.domain.sdp.data.repository.AddToCartAndOpenPacRepositoryImpl;
import com.telvilia.mobile.domain.sdp.domain.AddToCartAndOpenPacUseCaseImpl;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.AddToCartAndOpenPacUseCase;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public interface SdpViewModelModule {

  /**
   * Scoped to the ViewModel component, so every injection within one ViewModel shares a single
   * data source instance.
   */
  @Binds
  @ViewModelScoped
  @NotNull
  AddToCartAndOpenPacLocalDataSource bindAddToCartAndOpenPacLocalDataSource(
      @NotNull AddToCartAndOpenPacLocalDataSourceImpl impl
  );

  /**
   * Unscoped, unlike the data source, as is the repository below: each injection point gets a
   * fresh instance.
   */
  @Binds
  @NotNull
  AddToCartAndOpenPacUseCase bindAddToCartAndOpenPacUseCase(
      @NotNull AddToCartAndOpenPacUseCaseImpl impl
  );

  @Binds
  @NotNull
  AddToCartAndOpenPacRepository bindAddToCartAndOpenPacRepository(
      @NotNull AddToCartAndOpenPacRepositoryImpl impl);
}
