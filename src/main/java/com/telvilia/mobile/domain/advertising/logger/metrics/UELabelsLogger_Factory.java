/*
 * Dagger factory for UELabelsLogger: get resolves the application Context and the
 * AdvertisingABTest from their providers and passes both to newInstance, which calls the
 * constructor directly.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics;

import android.content.Context;

import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UELabelsLogger_Factory implements Factory<UELabelsLogger> {
  private Provider<Context> contextProvider;

  private Provider<AdvertisingABTest> abTestProvider;

  @Override
  public UELabelsLogger get() {
    // Both providers are read on each call, so each get builds a separate logger.
    return newInstance(contextProvider.get(), abTestProvider.get());
  }

  public static UELabelsLogger newInstance(Context context, AdvertisingABTest abTest) {
    return new UELabelsLogger(context, abTest);
  }
}
