/*
 * Dagger Factory that returns a new SearchDrawerFilterImpressionLoggerImpl on every get() call
 * through newInstance, which takes no dependencies.
 */
package com.telvilia.mobile.commonui.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchDrawerFilterImpressionLoggerImpl_Factory implements Factory<SearchDrawerFilterImpressionLoggerImpl> {
  @Override
  public SearchDrawerFilterImpressionLoggerImpl get() {
    return newInstance();
  }

  public static SearchDrawerFilterImpressionLoggerImpl newInstance() {
    return new SearchDrawerFilterImpressionLoggerImpl();
  }

  // Holds one shared factory instance, created the first time the holder class is used.
  private static final class InstanceHolder {
    static final SearchDrawerFilterImpressionLoggerImpl_Factory INSTANCE = new SearchDrawerFilterImpressionLoggerImpl_Factory();
  }
}
