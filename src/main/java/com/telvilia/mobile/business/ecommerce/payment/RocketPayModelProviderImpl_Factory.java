/*
 * Dagger factory for RocketPayModelProviderImpl that takes the application context, device user
 * and application code source from its providers and passes them to the constructor.
 */
package com.telvilia.mobile.business.ecommerce.payment;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RocketPayModelProviderImpl_Factory implements Factory<RocketPayModelProviderImpl> {
  private Provider<Context> contextProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ApplicationCodeDataSource> applicationCodeDataSourceProvider;

  @Override
  public RocketPayModelProviderImpl get() {
    // Each get pulls values from the three providers in constructor order and builds a new object,
    // since no scope is declared.
    return newInstance(contextProvider.get(), deviceUserProvider.get(), applicationCodeDataSourceProvider.get());
  }

  /**
   * Lets callers that already hold the three values build the object without providers.
   */
  public static RocketPayModelProviderImpl newInstance(Context context, DeviceUser deviceUser,
      ApplicationCodeDataSource applicationCodeDataSource) {
    return new RocketPayModelProviderImpl(context, deviceUser, applicationCodeDataSource);
  }
}
