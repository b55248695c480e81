/*
 * Dagger factory for MollyInitializerImpl, which has no dependencies, so both get() and
 * newInstance() simply construct it.
 */
package com.telvilia.mobile.business.ecommerce.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MollyInitializerImpl_Factory implements Factory<MollyInitializerImpl> {
  @Override
  public MollyInitializerImpl get() {
    return newInstance();
  }

  public static MollyInitializerImpl newInstance() {
    return new MollyInitializerImpl();
  }

  /**
   * Holder-class idiom: the JVM creates the shared factory only on first access to InstanceHolder.
   */
  private static final class InstanceHolder {
    static final MollyInitializerImpl_Factory INSTANCE = new MollyInitializerImpl_Factory();
  }
}
