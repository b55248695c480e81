/*
 * Supplies ThemeCategoryMenuRemoteIntentBuilderImpl instances for injection, building a new one
 * through the no-argument constructor on every get call with no dependencies to resolve.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeCategoryMenuRemoteIntentBuilderImpl_Factory implements Factory<ThemeCategoryMenuRemoteIntentBuilderImpl> {
  @Override
  public ThemeCategoryMenuRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static ThemeCategoryMenuRemoteIntentBuilderImpl newInstance() {
    return new ThemeCategoryMenuRemoteIntentBuilderImpl();
  }

  /**
   * The JVM initializes this holder class, and with it the shared factory, only when INSTANCE is
   * first read.
   */
  private static final class InstanceHolder {
    static final ThemeCategoryMenuRemoteIntentBuilderImpl_Factory INSTANCE = new ThemeCategoryMenuRemoteIntentBuilderImpl_Factory();
  }
}
