/*
 * Provides the Interceptor qualified with @NoMessageProgress, which
 * ProductDetailActivityModule.Companion builds from the current Activity. The qualifier keeps this
 * binding apart from any unqualified Interceptor binding. get() reads the activity from its
 * provider and forwards it.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import android.app.Activity;

import com.telvilia.mobile.network.core.callback.Interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.domain.sdp.di.module.NoMessageProgress")
@DaggerGenerated
public final class ProductDetailActivityModule_Companion_ProvidesNoMessageProgressInterceptorFactory implements Factory<Interceptor<?>> {
  private Provider<Activity> activityProvider;

  @Override
  public Interceptor<?> get() {
    return provideNoMessageProgressInterceptor(activityProvider.get());
  }

  public static Interceptor<?> provideNoMessageProgressInterceptor(Activity activity) {
    return Preconditions.d(ProductDetailActivityModule.Companion.providesNoMessageProgressInterceptor(activity));
  }
}
