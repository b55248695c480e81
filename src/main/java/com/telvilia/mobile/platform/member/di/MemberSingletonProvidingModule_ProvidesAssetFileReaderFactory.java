/*
 * Dagger factory for AssetFileReader built from the ApplicationContext-qualified Context. get
 * fetches the context and calls the static proxy, which invokes provideAssetFileReader and passes
 * the result through Preconditions.d. The scope metadata is empty, so the binding is unscoped:
 * every request gets a new module call.
 */
package com.telvilia.mobile.platform.member.di;

import android.content.Context;

import com.telvilia.mobile.platform.member.util.AssetFileReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvidesAssetFileReaderFactory implements Factory<AssetFileReader> {
  private MemberSingletonProvidingModule module;

  private Provider<Context> contextProvider;

  @Override
  public AssetFileReader get() {
    return proxyProvidesAssetFileReader(module, contextProvider.get());
  }

  public static AssetFileReader proxyProvidesAssetFileReader(MemberSingletonProvidingModule instance,
      Context context) {
    return Preconditions.d(instance.provideAssetFileReader(context));
  }
}
