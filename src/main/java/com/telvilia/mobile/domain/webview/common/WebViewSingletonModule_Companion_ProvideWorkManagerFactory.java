/*
 * Dagger factory for WorkManager. get() takes a Context from contextProvider and passes it to the
 * static provideWorkManager(), which returns the module's result through Preconditions.d. The
 * annotations record the application-context qualifier and singleton scope as metadata only.
 */
package com.telvilia.mobile.domain.webview.common;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 *
 * web view 에서 사용하는 {@link WorkManager}를 반환한다.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewSingletonModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
  // Queried on every get() for the Context handed to the module.
  private Provider<Context> contextProvider;

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }

  public static WorkManager provideWorkManager(Context context) {
    return Preconditions.d(WebViewSingletonModule.Companion.provideWorkManager(context));
  }
}
