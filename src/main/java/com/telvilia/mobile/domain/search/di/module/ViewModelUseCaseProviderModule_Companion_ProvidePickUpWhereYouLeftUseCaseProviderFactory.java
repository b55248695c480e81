/*
 * Builds a PickUpWhereYouLeftUseCaseProvider for the dependency graph. get() pulls one
 * GetPickUpWhereYouLeftUseCase and then one PickUpWhereYouLeftItemClickUseCase from its two
 * Provider fields and hands them to the static method. That method delegates to
 * ViewModelUseCaseProviderModule.Companion and returns the module's result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.pickupwhereyouleft.PickUpWhereYouLeftUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.GetPickUpWhereYouLeftUseCase;
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.PickUpWhereYouLeftItemClickUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope recorded here is Hilt's ViewModelScoped, but get() itself keeps no instance, so every
 * call asks both providers again.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvidePickUpWhereYouLeftUseCaseProviderFactory implements Factory<PickUpWhereYouLeftUseCaseProvider> {
  private Provider<GetPickUpWhereYouLeftUseCase> getPickUpWhereYouLeftUseCaseProvider;

  private Provider<PickUpWhereYouLeftItemClickUseCase> pickUpWhereYouLeftItemClickUseCaseProvider;

  @Override
  public PickUpWhereYouLeftUseCaseProvider get() {
    return providePickUpWhereYouLeftUseCaseProvider(getPickUpWhereYouLeftUseCaseProvider.get(), pickUpWhereYouLeftItemClickUseCaseProvider.get());
  }

  public static PickUpWhereYouLeftUseCaseProvider providePickUpWhereYouLeftUseCaseProvider(
      GetPickUpWhereYouLeftUseCase getPickUpWhereYouLeftUseCase,
      PickUpWhereYouLeftItemClickUseCase pickUpWhereYouLeftItemClickUseCase) {
    // The module method decides what object is built; this method only forwards both arguments
    // unchanged and in the same order.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.providePickUpWhereYouLeftUseCaseProvider(getPickUpWhereYouLeftUseCase, pickUpWhereYouLeftItemClickUseCase));
  }
}
