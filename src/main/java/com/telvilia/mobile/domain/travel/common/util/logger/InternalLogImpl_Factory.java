/*
 * Dagger-generated provider with no state that builds a new InternalLogImpl on every request; get
 * and newInstance give distinct but equivalent objects.
 */
package com.telvilia.mobile.domain.travel.common.util.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InternalLogImpl_Factory implements Factory<InternalLogImpl> {
  @Override
  public InternalLogImpl get() {
    return newInstance();
  }

  public static InternalLogImpl newInstance() {
    return new InternalLogImpl();
  }

  /**
   * Holds one shared factory, created lazily when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final InternalLogImpl_Factory INSTANCE = new InternalLogImpl_Factory();
  }
}
