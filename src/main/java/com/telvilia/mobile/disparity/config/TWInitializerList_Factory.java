/*
 * Dagger factory for TWInitializerList. The constructor builds a new combined list, so each get
 * returns an object holding a list of its own, not one shared with other instances.
 */
package com.telvilia.mobile.disparity.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TWInitializerList_Factory implements Factory<TWInitializerList> {
  @Override
  public TWInitializerList get() {
    return newInstance();
  }

  public static TWInitializerList newInstance() {
    return new TWInitializerList();
  }

  private static final class InstanceHolder {
    static final TWInitializerList_Factory INSTANCE = new TWInitializerList_Factory();
  }
}
