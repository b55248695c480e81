/*
 * Dagger-generated factory that builds a CountryFileDataSource from a Gson and an AssetFileReader.
 * Each get() call pulls one value from each provider and constructs a new instance. newInstance
 * lets callers build one directly from dependencies they have already resolved.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import com.telvilia.mobile.platform.member.util.AssetFileReader;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryFileDataSource_Factory implements Factory<CountryFileDataSource> {
  private Provider<Gson> gsonProvider;

  private Provider<AssetFileReader> assetFileReaderProvider;

  public static CountryFileDataSource newInstance(Gson gson, AssetFileReader assetFileReader) {
    return new CountryFileDataSource(gson, assetFileReader);
  }

  @Override
  public CountryFileDataSource get() {
    return newInstance(gsonProvider.get(), assetFileReaderProvider.get());
  }
}
