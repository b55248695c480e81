/*
 * Dagger Factory for TravelDaysCheckOutUrlParamsBuilderImpl, which needs no dependencies. get()
 * and the static newInstance() both build a new instance on every call and cache nothing.
 */
package com.telvilia.mobile.domain.travel.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TravelDaysCheckOutUrlParamsBuilderImpl_Factory implements Factory<TravelDaysCheckOutUrlParamsBuilderImpl> {
  @Override
  public TravelDaysCheckOutUrlParamsBuilderImpl get() {
    return newInstance();
  }

  public static TravelDaysCheckOutUrlParamsBuilderImpl newInstance() {
    return new TravelDaysCheckOutUrlParamsBuilderImpl();
  }

  // Holder class whose static field is created when the class is first used, which gives one
  // shared factory instance.
  private static final class InstanceHolder {
    static final TravelDaysCheckOutUrlParamsBuilderImpl_Factory INSTANCE = new TravelDaysCheckOutUrlParamsBuilderImpl_Factory();
  }
}
