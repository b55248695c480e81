/*
 * Supplies CategoryMenuRemoteIntentBuilderImpl instances for injection; every get call goes
 * through newInstance and the no-argument constructor, so each caller receives a new object and
 * there are no dependencies to resolve.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryMenuRemoteIntentBuilderImpl_Factory implements Factory<CategoryMenuRemoteIntentBuilderImpl> {
  @Override
  public CategoryMenuRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static CategoryMenuRemoteIntentBuilderImpl newInstance() {
    return new CategoryMenuRemoteIntentBuilderImpl();
  }

  /**
   * The JVM creates this single factory only when INSTANCE is first read.
   */
  private static final class InstanceHolder {
    static final CategoryMenuRemoteIntentBuilderImpl_Factory INSTANCE = new CategoryMenuRemoteIntentBuilderImpl_Factory();
  }
}
