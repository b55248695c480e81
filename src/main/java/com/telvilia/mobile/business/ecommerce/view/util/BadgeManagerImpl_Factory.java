/*
 * Dagger-generated factory for BadgeManagerImpl, which has no dependencies, so get() delegates to
 * newInstance and each call builds a new instance.
 */
package com.telvilia.mobile.business.ecommerce.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BadgeManagerImpl_Factory implements Factory<BadgeManagerImpl> {
  @Override
  public BadgeManagerImpl get() {
    return newInstance();
  }

  public static BadgeManagerImpl newInstance() {
    return new BadgeManagerImpl();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first used.
   */
  private static final class InstanceHolder {
    static final BadgeManagerImpl_Factory instance = new BadgeManagerImpl_Factory();
  }
}
