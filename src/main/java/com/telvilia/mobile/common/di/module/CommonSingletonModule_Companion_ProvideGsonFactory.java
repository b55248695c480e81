/*
 * Produces the Gson recorded under the DealListGson qualifier by passing a CommonGsonProvider to
 * CommonSingletonModule.Companion.provideGson. get() reads the provider on every call, so any
 * reuse depends on whatever wraps this factory.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope and qualifier appear only as metadata, and this class stores no Gson.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.DealListGson")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  private Provider<CommonGsonProvider> commonGsonProvider;

  @Override
  public Gson get() {
    return provideGson(commonGsonProvider.get());
  }

  public static Gson provideGson(CommonGsonProvider commonGsonProvider) {
    // The module result is passed through Preconditions.d.
    return Preconditions.d(CommonSingletonModule.Companion.provideGson(commonGsonProvider));
  }
}
