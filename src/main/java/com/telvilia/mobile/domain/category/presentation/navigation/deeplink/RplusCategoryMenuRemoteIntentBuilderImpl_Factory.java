/*
 * Supplies RplusCategoryMenuRemoteIntentBuilderImpl instances for injection; get delegates to
 * newInstance, which calls the no-argument constructor, so each request yields a new, unshared
 * object.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RplusCategoryMenuRemoteIntentBuilderImpl_Factory implements Factory<RplusCategoryMenuRemoteIntentBuilderImpl> {
  @Override
  public RplusCategoryMenuRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  /**
   * Static entry point that can be used without a factory object, since nothing needs to be
   * resolved first.
   */
  public static RplusCategoryMenuRemoteIntentBuilderImpl newInstance() {
    return new RplusCategoryMenuRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final RplusCategoryMenuRemoteIntentBuilderImpl_Factory INSTANCE = new RplusCategoryMenuRemoteIntentBuilderImpl_Factory();
  }
}
