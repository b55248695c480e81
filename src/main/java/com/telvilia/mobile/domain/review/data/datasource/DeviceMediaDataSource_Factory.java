/*
 * Dagger Factory that makes a DeviceMediaDataSource from one Context provider; the qualifier
 * metadata names Hilt's ApplicationContext, so the Context requested is the application one.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceMediaDataSource_Factory implements Factory<DeviceMediaDataSource> {
  private final Provider<Context> contextProvider;

  public DeviceMediaDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceMediaDataSource get() {
    // A new data source is built on each call, and nothing is kept between calls.
    return newInstance(contextProvider.get());
  }

  public static DeviceMediaDataSource newInstance(Context context) {
    return new DeviceMediaDataSource(context);
  }
}
