/*
 * Dagger factory creating a HomeHeaderLogger from the application context and a referrer store.
 * get() resolves both providers on every call and delegates to newInstance, which calls the
 * constructor, so no instance is cached here.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import android.content.Context;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class HomeHeaderLogger_Factory implements Factory<HomeHeaderLogger> {
  private Provider<Context> contextProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public HomeHeaderLogger get() {
    return newInstance(contextProvider.get(), referrerStoreProvider.get());
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static HomeHeaderLogger newInstance(Context context, ReferrerStore referrerStore) {
    return new HomeHeaderLogger(context, referrerStore);
  }
}
