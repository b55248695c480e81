/*
 * Supplies CloseQuickViewUseCaseImpl instances to Dagger. get delegates to newInstance, which
 * calls the no-argument constructor on every call, so each request gets a new object.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseQuickViewUseCaseImpl_Factory implements Factory<CloseQuickViewUseCaseImpl> {
  @Override
  public CloseQuickViewUseCaseImpl get() {
    return newInstance();
  }

  public static CloseQuickViewUseCaseImpl newInstance() {
    return new CloseQuickViewUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final CloseQuickViewUseCaseImpl_Factory INSTANCE = new CloseQuickViewUseCaseImpl_Factory();
  }
}
