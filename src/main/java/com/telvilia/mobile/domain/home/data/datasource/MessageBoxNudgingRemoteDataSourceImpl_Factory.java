/*
 * Builds MessageBoxNudgingRemoteDataSourceImpl for Dagger from a network client and an API error
 * logger. get resolves both providers, and newInstance passes them to the constructor in that
 * order.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.home.di.qualifier.HomeApiErrorLogger")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageBoxNudgingRemoteDataSourceImpl_Factory implements Factory<MessageBoxNudgingRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  // Qualified by HomeApiErrorLogger, as the metadata lists, so it receives the home-specific
  // logger binding.
  private Provider<ApiErrorLogger> loggerProvider;

  @Override
  public MessageBoxNudgingRemoteDataSourceImpl get() {
    // Builds one new instance per call.
    return newInstance(networkProvider.get(), loggerProvider.get());
  }

  public static MessageBoxNudgingRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ApiErrorLogger logger) {
    return new MessageBoxNudgingRemoteDataSourceImpl(network, logger);
  }
}
