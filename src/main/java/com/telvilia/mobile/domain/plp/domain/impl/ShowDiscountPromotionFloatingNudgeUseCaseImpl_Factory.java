/*
 * Supplies ShowDiscountPromotionFloatingNudgeUseCaseImpl instances to Dagger from two Providers, a
 * floating nudge repository and an exposure presenter. get() resolves the repository first, then
 * the presenter, and forwards both through create() to the constructor, producing a new instance
 * on every call.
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
public final class ShowDiscountPromotionFloatingNudgeUseCaseImpl_Factory implements Factory<ShowDiscountPromotionFloatingNudgeUseCaseImpl> {
  private final Provider<FloatingNudgeRepository> repositoryProvider;

  private final Provider<ExposurePresenter> presenterProvider;

  public ShowDiscountPromotionFloatingNudgeUseCaseImpl_Factory(
      Provider<FloatingNudgeRepository> repositoryProvider,
      Provider<ExposurePresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Can be used directly when both dependencies are in hand; they reach the constructor in the
   * same order, unchecked.
   */
  public static ShowDiscountPromotionFloatingNudgeUseCaseImpl create(
      FloatingNudgeRepository repository, ExposurePresenter presenter) {
    return new ShowDiscountPromotionFloatingNudgeUseCaseImpl(repository, presenter);
  }

  @Override
  public ShowDiscountPromotionFloatingNudgeUseCaseImpl get() {
    // If the repository Provider throws, the presenter Provider is never called and no use case is
    // built.
    return create(repositoryProvider.get(), presenterProvider.get());
  }
}
