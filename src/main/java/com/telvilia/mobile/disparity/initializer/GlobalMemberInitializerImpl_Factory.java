/*
 * Dagger factory for GlobalMemberInitializerImpl, whose constructor takes no dependencies. get and
 * the static newInstance each return a new instance per call; reuse comes only from the singleton
 * map binding in the application module.
 */
package com.telvilia.mobile.disparity.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GlobalMemberInitializerImpl_Factory implements Factory<GlobalMemberInitializerImpl> {
  @Override
  public GlobalMemberInitializerImpl get() {
    return newInstance();
  }

  public static GlobalMemberInitializerImpl newInstance() {
    return new GlobalMemberInitializerImpl();
  }

  private static final class InstanceHolder {
    static final GlobalMemberInitializerImpl_Factory INSTANCE = new GlobalMemberInitializerImpl_Factory();
  }
}
