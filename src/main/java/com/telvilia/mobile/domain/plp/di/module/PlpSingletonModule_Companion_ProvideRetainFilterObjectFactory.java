/*
 * Hands out the RetainFilterObject from PlpSingletonModule.Companion.provideRetainFilterObject.
 * ScopeMetadata records no scope and get keeps no reference. Whether callers see one shared object
 * or a fresh one therefore depends only on what the companion returns.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.domain.plp.data.datasource.RetainFilterObject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideRetainFilterObjectFactory implements Factory<RetainFilterObject> {
  @Override
  public RetainFilterObject get() {
    return provideRetainFilterObject();
  }

  /**
   * This is the single route get uses; calling it directly gives the same result as get.
   */
  public static RetainFilterObject provideRetainFilterObject() {
    return Preconditions.d(PlpSingletonModule.Companion.provideRetainFilterObject());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvideRetainFilterObjectFactory INSTANCE = new PlpSingletonModule_Companion_ProvideRetainFilterObjectFactory();
  }
}
