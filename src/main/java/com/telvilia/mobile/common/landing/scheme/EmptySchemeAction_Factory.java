/*
 * Dagger factory that builds a new EmptySchemeAction on each get. It needs no dependencies.
 */
package com.telvilia.mobile.common.landing.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmptySchemeAction_Factory implements Factory<EmptySchemeAction> {
  @Override
  public EmptySchemeAction get() {
    return newInstance();
  }

  public static EmptySchemeAction newInstance() {
    return new EmptySchemeAction();
  }

  // Lazy holder: the shared factory instance is created only when this nested class is first used.
  private static final class InstanceHolder {
    static final EmptySchemeAction_Factory INSTANCE = new EmptySchemeAction_Factory();
  }
}
