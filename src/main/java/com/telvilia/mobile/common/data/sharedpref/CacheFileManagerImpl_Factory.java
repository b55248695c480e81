/*
 * Dagger factory that builds a CacheFileManagerImpl from an application Context and a
 * CommonGsonProvider. get takes one value from each provider and passes both to newInstance, which
 * calls the constructor directly. The factory caches nothing, so each get call produces a new
 * instance.
 */
package com.telvilia.mobile.common.data.sharedpref;

import android.content.Context;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
  "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheFileManagerImpl_Factory implements Factory<CacheFileManagerImpl> {
  private Provider<Context> contextProvider;

  private Provider<CommonGsonProvider> gsonProviderProvider;

  public static CacheFileManagerImpl newInstance(Context context, CommonGsonProvider gsonProvider) {
    return new CacheFileManagerImpl(context, gsonProvider);
  }

  @Override
  public CacheFileManagerImpl get() {
    return newInstance(contextProvider.get(), gsonProviderProvider.get());
  }
}
