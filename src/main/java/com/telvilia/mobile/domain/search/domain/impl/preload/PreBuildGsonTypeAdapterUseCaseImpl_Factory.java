/*
 * Creates PreBuildGsonTypeAdapterUseCaseImpl from a single Gson instance taken from gsonProvider
 * on each call to get().
 */
package com.telvilia.mobile.domain.search.domain.impl.preload;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names DealListGson, which ties the Gson dependency to that qualified
 * binding rather than to a plain Gson.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.DealListGson")
@DaggerGenerated
public final class PreBuildGsonTypeAdapterUseCaseImpl_Factory implements Factory<PreBuildGsonTypeAdapterUseCaseImpl> {
  private Provider<Gson> gsonProvider;

  public static PreBuildGsonTypeAdapterUseCaseImpl newInstance(Gson gson) {
    return new PreBuildGsonTypeAdapterUseCaseImpl(gson);
  }

  @Override
  public PreBuildGsonTypeAdapterUseCaseImpl get() {
    return newInstance(gsonProvider.get());
  }
}
