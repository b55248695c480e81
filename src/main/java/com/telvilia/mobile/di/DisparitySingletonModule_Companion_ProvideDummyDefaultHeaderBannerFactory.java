/*
 * Supplies a placeholder ReviewHeaderBannerVO from the module's companion with no inputs, beside
 * the factory for the default banner.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, matching the default-banner factory, so neither banner binding
 * records a scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideDummyDefaultHeaderBannerFactory implements Factory<ReviewHeaderBannerVO> {
  @Override
  public ReviewHeaderBannerVO get() {
    return provideDummyDefaultHeaderBanner();
  }

  /**
   * This reaches a different module method than provideDefaultHeaderBanner, although both return
   * the same type. The value passes through Preconditions.d.
   */
  public static ReviewHeaderBannerVO provideDummyDefaultHeaderBanner() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideDummyDefaultHeaderBanner());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideDummyDefaultHeaderBannerFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideDummyDefaultHeaderBannerFactory();
  }
}
