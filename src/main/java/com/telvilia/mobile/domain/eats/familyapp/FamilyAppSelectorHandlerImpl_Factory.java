/*
 * Dagger factory that builds a FamilyAppSelectorHandlerImpl with no dependencies. The get method
 * and the static newInstance method both return a fresh instance on every call. The nested holder
 * keeps one shared factory object.
 */
package com.telvilia.mobile.domain.eats.familyapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FamilyAppSelectorHandlerImpl_Factory implements Factory<FamilyAppSelectorHandlerImpl> {
  @Override
  public FamilyAppSelectorHandlerImpl get() {
    return newInstance();
  }

  public static FamilyAppSelectorHandlerImpl newInstance() {
    return new FamilyAppSelectorHandlerImpl();
  }

  /**
   * The JVM creates the holder's single factory the first time the holder class is used.
   */
  private static final class InstanceHolder {
    static final FamilyAppSelectorHandlerImpl_Factory INSTANCE = new FamilyAppSelectorHandlerImpl_Factory();
  }
}
