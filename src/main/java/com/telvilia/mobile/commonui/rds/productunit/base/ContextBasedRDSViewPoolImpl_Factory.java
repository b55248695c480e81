/*
 * Dagger-generated factory whose get() delegates to newInstance(), which builds a new
 * ContextBasedRDSViewPoolImpl with no arguments on every call. InstanceHolder keeps one factory,
 * created when that nested class is first initialized.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextBasedRDSViewPoolImpl_Factory implements Factory<ContextBasedRDSViewPoolImpl> {
  @Override
  public ContextBasedRDSViewPoolImpl get() {
    return newInstance();
  }

  public static ContextBasedRDSViewPoolImpl newInstance() {
    return new ContextBasedRDSViewPoolImpl();
  }

  private static final class InstanceHolder {
    static final ContextBasedRDSViewPoolImpl_Factory INSTANCE = new ContextBasedRDSViewPoolImpl_Factory();
  }
}
