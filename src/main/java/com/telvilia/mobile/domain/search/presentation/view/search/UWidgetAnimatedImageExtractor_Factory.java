/*
 * Dagger factory that builds UWidgetAnimatedImageExtractor through its no-argument constructor;
 * get() delegates to newInstance(), so every call returns a new object.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UWidgetAnimatedImageExtractor_Factory implements Factory<UWidgetAnimatedImageExtractor> {
  @Override
  public UWidgetAnimatedImageExtractor get() {
    return newInstance();
  }

  public static UWidgetAnimatedImageExtractor newInstance() {
    return new UWidgetAnimatedImageExtractor();
  }

  /**
   * Holds one shared factory, which is created only when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final UWidgetAnimatedImageExtractor_Factory INSTANCE = new UWidgetAnimatedImageExtractor_Factory();
  }
}
