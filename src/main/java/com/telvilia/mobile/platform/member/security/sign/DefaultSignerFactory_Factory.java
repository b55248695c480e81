/*
 * Dagger factory that returns a new DefaultSignerFactory on each get(), using its no-argument
 * constructor.
 */
package com.telvilia.mobile.platform.member.security.sign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSignerFactory_Factory implements Factory<DefaultSignerFactory> {
  @Override
  public DefaultSignerFactory get() {
    return newInstance();
  }

  public static DefaultSignerFactory newInstance() {
    return new DefaultSignerFactory();
  }

  /**
   * INSTANCE is created lazily, on first access to this holder class, and is shared from then on
   * without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final DefaultSignerFactory_Factory INSTANCE = new DefaultSignerFactory_Factory();
  }
}
