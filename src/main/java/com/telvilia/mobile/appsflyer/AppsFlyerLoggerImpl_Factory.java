/*
 * Dagger factory that builds AppsFlyerLoggerImpl from an application Context, a
 * RegionBehaviorProvider and a SecureIdGenerator, each held behind a Provider. get pulls one value
 * from every provider and passes them to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.appsflyer;

import android.content.Context;

import com.telvilia.mobile.business.ecommerce.logging.SecureIdGenerator;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppsFlyerLoggerImpl_Factory implements Factory<AppsFlyerLoggerImpl> {
  private Provider<Context> contextProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<SecureIdGenerator> secureIdGeneratorProvider;

  @Override
  public AppsFlyerLoggerImpl get() {
    // Providers are queried on every call, in constructor order; their own scoping decides whether
    // instances are shared.
    return newInstance(contextProvider.get(), regionBehaviorProvider.get(), secureIdGeneratorProvider.get());
  }

  public static AppsFlyerLoggerImpl newInstance(Context context,
      RegionBehaviorProvider regionBehaviorProvider, SecureIdGenerator secureIdGenerator) {
    return new AppsFlyerLoggerImpl(context, regionBehaviorProvider, secureIdGenerator);
  }
}
