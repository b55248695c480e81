/*
 * Builds WebCacheSharedPref from the application context and the shared Gson provider. The
 * Singleton scope metadata lets the component cache the result, so callers share one preferences
 * object, while this factory still makes a new object on every get call.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import android.content.Context;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebCacheSharedPref_Factory implements Factory<WebCacheSharedPref> {
  private Provider<Context> contextProvider;

  private Provider<CommonGsonProvider> gsonProvider;

  @Override
  public WebCacheSharedPref get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static WebCacheSharedPref newInstance(Context context, CommonGsonProvider gson) {
    return new WebCacheSharedPref(context, gson);
  }
}
