/*
 * Dagger-generated factory whose get() delegates to newInstance(), which builds a new
 * RDSGroupTypeManagerImpl with no arguments on every call. InstanceHolder keeps one factory,
 * created when that nested class is first initialized.
 */
package com.telvilia.mobile.commonui.rds.productunit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RDSGroupTypeManagerImpl_Factory implements Factory<RDSGroupTypeManagerImpl> {
  @Override
  public RDSGroupTypeManagerImpl get() {
    return newInstance();
  }

  public static RDSGroupTypeManagerImpl newInstance() {
    return new RDSGroupTypeManagerImpl();
  }

  private static final class InstanceHolder {
    static final RDSGroupTypeManagerImpl_Factory INSTANCE = new RDSGroupTypeManagerImpl_Factory();
  }
}
