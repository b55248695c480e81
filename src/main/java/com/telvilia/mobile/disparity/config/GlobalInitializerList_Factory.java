/*
 * Dagger factory for GlobalInitializerList, which has no dependencies. get delegates to
 * newInstance, which calls the constructor, so each call reads the default initializer list again.
 */
package com.telvilia.mobile.disparity.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GlobalInitializerList_Factory implements Factory<GlobalInitializerList> {
  @Override
  public GlobalInitializerList get() {
    return newInstance();
  }

  public static GlobalInitializerList newInstance() {
    return new GlobalInitializerList();
  }

  private static final class InstanceHolder {
    static final GlobalInitializerList_Factory INSTANCE = new GlobalInitializerList_Factory();
  }
}
