/*
 * Dagger factory for AssetFileReaderImpl: get pulls a Context from the provider and hands it to
 * the constructor through newInstance; the qualifier metadata marks that Context as the
 * application context, not an Activity.
 */
package com.telvilia.mobile.common.data.assetreader;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AssetFileReaderImpl_Factory implements Factory<AssetFileReaderImpl> {
  private Provider<Context> contextProvider;

  @Override
  public AssetFileReaderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AssetFileReaderImpl newInstance(Context context) {
    return new AssetFileReaderImpl(context);
  }
}
