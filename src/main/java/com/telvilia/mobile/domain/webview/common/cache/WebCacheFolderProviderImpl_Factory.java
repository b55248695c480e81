/*
 * Creates WebCacheFolderProviderImpl from a Context. The qualifier metadata marks that Context as
 * the application context. No scope is declared, so each get call builds a new folder provider.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebCacheFolderProviderImpl_Factory implements Factory<WebCacheFolderProviderImpl> {
  private Provider<Context> contextProvider;

  @Override
  public WebCacheFolderProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static WebCacheFolderProviderImpl newInstance(Context context) {
    return new WebCacheFolderProviderImpl(context);
  }
}
