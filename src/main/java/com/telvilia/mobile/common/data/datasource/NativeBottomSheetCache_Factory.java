/*
 * Dagger factory that builds NativeBottomSheetCache objects, passing each one a CommonGsonProvider
 * taken from its provider.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NativeBottomSheetCache_Factory implements Factory<NativeBottomSheetCache> {
  private final Provider<CommonGsonProvider> gsonProvider;

  public NativeBottomSheetCache_Factory(Provider<CommonGsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NativeBottomSheetCache get() {
    // Pulls a value from the Gson provider on every call and hands it to newInstance, which calls
    // the constructor directly. The Singleton scope in the annotation is only recorded here, not
    // applied.
    return newInstance(gsonProvider.get());
  }

  public static NativeBottomSheetCache newInstance(CommonGsonProvider gson) {
    return new NativeBottomSheetCache(gson);
  }
}
