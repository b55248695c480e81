/*
 * Builds DismissDiscountPromotionFloatingNudgeUseCaseImpl objects that need both a floating-nudge
 * repository and an exposure presenter. The two providers are stored when the factory is created
 * and resolved only inside get(), repository first and presenter second, before both go to
 * newInstance.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DismissDiscountPromotionFloatingNudgeUseCaseImpl_Factory implements Factory<DismissDiscountPromotionFloatingNudgeUseCaseImpl> {
  private Provider<FloatingNudgeRepository> repositoryProvider;

  private Provider<ExposurePresenter> presenterProvider;

  public DismissDiscountPromotionFloatingNudgeUseCaseImpl_Factory(
      Provider<FloatingNudgeRepository> repositoryProvider,
      Provider<ExposurePresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DismissDiscountPromotionFloatingNudgeUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), presenterProvider.get());
  }

  /**
   * Arguments reach the constructor in the order repository then presenter. Callers that already
   * hold both objects can use this method and skip the providers entirely.
   */
  public static DismissDiscountPromotionFloatingNudgeUseCaseImpl newInstance(
      FloatingNudgeRepository repository, ExposurePresenter presenter) {
    return new DismissDiscountPromotionFloatingNudgeUseCaseImpl(repository, presenter);
  }
}
