/*
 * Dagger factory producing a fresh MemberManagerImpl on each get call, with no inputs.
 */
package com.telvilia.mobile.common.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemberManagerImpl_Factory implements Factory<MemberManagerImpl> {
  @Override
  public MemberManagerImpl get() {
    return newInstance();
  }

  public static MemberManagerImpl newInstance() {
    return new MemberManagerImpl();
  }

  /**
   * Holds one shared factory, built lazily on first access to this holder class.
   */
  private static final class InstanceHolder {
    static final MemberManagerImpl_Factory INSTANCE = new MemberManagerImpl_Factory();
  }
}
