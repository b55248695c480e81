/*
 * Dagger factory for Sha256Hasher, which takes no dependencies; each get() makes a new hasher, and
 * InstanceHolder delays creating the shared factory until first access.
 */
package com.telvilia.mobile.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Sha256Hasher_Factory implements Factory<Sha256Hasher> {
  @Override
  public Sha256Hasher get() {
    return newInstance();
  }

  public static Sha256Hasher newInstance() {
    return new Sha256Hasher();
  }

  private static final class InstanceHolder {
    static final Sha256Hasher_Factory INSTANCE = new Sha256Hasher_Factory();
  }
}
