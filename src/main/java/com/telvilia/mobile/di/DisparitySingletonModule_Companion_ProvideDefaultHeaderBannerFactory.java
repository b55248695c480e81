/*
 * Supplies the default ReviewHeaderBannerVO from the module's companion with no inputs.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded here, so nothing in this class marks the banner as shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideDefaultHeaderBannerFactory implements Factory<ReviewHeaderBannerVO> {
  @Override
  public ReviewHeaderBannerVO get() {
    return provideDefaultHeaderBanner();
  }

  /**
   * A sibling factory also returns ReviewHeaderBannerVO but calls a different module method. The
   * value passes through Preconditions.d.
   */
  public static ReviewHeaderBannerVO provideDefaultHeaderBanner() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideDefaultHeaderBanner());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideDefaultHeaderBannerFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideDefaultHeaderBannerFactory();
  }
}
