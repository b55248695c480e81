/*
 * Builds a DefaultLayoutMapDataSource from a Gson and an AssetFileReader. get() pulls one value
 * from each provider and passes them, in parameter order, to
 * CommonSingletonModule.Companion.provideDefaultLayoutMapDataSource. The result goes through
 * Preconditions.d before it is returned.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.assetreader.AssetFileReader;
import com.telvilia.mobile.common.data.datasource.DefaultLayoutMapDataSource;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so each get() creates a new data source. The metadata records the DealListGson
 * qualifier among this binding's dependency keys.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.DealListGson")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideDefaultLayoutMapDataSourceFactory implements Factory<DefaultLayoutMapDataSource> {
  private Provider<Gson> gsonProvider;

  private Provider<AssetFileReader> assetFileReaderProvider;

  @Override
  public DefaultLayoutMapDataSource get() {
    // gsonProvider is queried before assetFileReaderProvider. If either call throws, the module
    // method is never reached.
    return provideDefaultLayoutMapDataSource(gsonProvider.get(), assetFileReaderProvider.get());
  }

  public static DefaultLayoutMapDataSource provideDefaultLayoutMapDataSource(Gson gson,
      AssetFileReader assetFileReader) {
    return Preconditions.d(CommonSingletonModule.Companion.provideDefaultLayoutMapDataSource(gson, assetFileReader));
  }
}
