/*
 * Dagger factory for CvsViewDataMapper: get() calls newInstance, which constructs a new mapper
 * with no arguments.
 */
package com.telvilia.mobile.domain.address.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CvsViewDataMapper_Factory implements Factory<CvsViewDataMapper> {
  @Override
  public CvsViewDataMapper get() {
    return newInstance();
  }

  public static CvsViewDataMapper newInstance() {
    return new CvsViewDataMapper();
  }

  /**
   * Lazily initialised single factory object, created on first access to this holder class.
   */
  private static final class InstanceHolder {
    static final CvsViewDataMapper_Factory INSTANCE = new CvsViewDataMapper_Factory();
  }
}
