/*
 * Dagger factory for WrapRecentKeywordWithAttributeStyleUseCaseImpl, which takes no dependencies,
 * so get() and newInstance both build a new instance with its no-argument constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrapRecentKeywordWithAttributeStyleUseCaseImpl_Factory implements Factory<WrapRecentKeywordWithAttributeStyleUseCaseImpl> {
  @Override
  public WrapRecentKeywordWithAttributeStyleUseCaseImpl get() {
    return newInstance();
  }

  public static WrapRecentKeywordWithAttributeStyleUseCaseImpl newInstance() {
    return new WrapRecentKeywordWithAttributeStyleUseCaseImpl();
  }

  /**
   * Keeps a single factory instance, created lazily when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final WrapRecentKeywordWithAttributeStyleUseCaseImpl_Factory INSTANCE = new WrapRecentKeywordWithAttributeStyleUseCaseImpl_Factory();
  }
}
