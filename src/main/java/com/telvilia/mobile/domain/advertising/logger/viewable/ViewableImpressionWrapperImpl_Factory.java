/*
 * Dagger factory for ViewableImpressionWrapperImpl. It builds the wrapper from a Context, an
 * AdSharedPref, a UEStore, a LogExecutor and a DeviceUser taken from five providers.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.advertising.logger.store.UEStore;
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ViewableImpressionWrapperImpl_Factory implements Factory<ViewableImpressionWrapperImpl> {
  private Provider<Context> contextProvider;

  private Provider<AdSharedPref> adSharedPrefProvider;

  private Provider<UEStore> ueStoreProvider;

  private Provider<LogExecutor> logExecutorProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public ViewableImpressionWrapperImpl get() {
    // Every get() constructs a new wrapper. newInstance below performs the same construction for
    // callers that already hold the dependencies.
    return newInstance(contextProvider.get(), adSharedPrefProvider.get(), ueStoreProvider.get(), logExecutorProvider.get(), deviceUserProvider.get());
  }

  public static ViewableImpressionWrapperImpl newInstance(Context context,
      AdSharedPref adSharedPref, UEStore ueStore, LogExecutor logExecutor,
      DeviceUser deviceUser) {
    return new ViewableImpressionWrapperImpl(context, adSharedPref, ueStore, logExecutor, deviceUser);
  }
}
