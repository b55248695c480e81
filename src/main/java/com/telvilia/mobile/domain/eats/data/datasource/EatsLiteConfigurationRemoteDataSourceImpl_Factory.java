/*
 * Dagger Factory for EatsLiteConfigurationRemoteDataSourceImpl. get pulls one value from each of
 * four providers and passes them to newInstance, which calls the constructor. newInstance can also
 * be called directly when the dependencies are already at hand.
 */
package com.telvilia.mobile.domain.eats.data.datasource;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference;
import com.telvilia.mobile.common.network.url.LinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EatsLiteConfigurationRemoteDataSourceImpl_Factory implements Factory<EatsLiteConfigurationRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<ApiErrorLogger> apiErrorLoggerProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<NetworkSharedPreference> networkSharedPreferenceProvider;

  @Override
  public EatsLiteConfigurationRemoteDataSourceImpl get() {
    // Each call queries every provider again and builds a new instance; whether the dependencies
    // are shared depends on their own bindings.
    return newInstance(networkProvider.get(), apiErrorLoggerProvider.get(), linkParserProvider.get(), networkSharedPreferenceProvider.get());
  }

  // The argument order must match the constructor: network, error logger, link parser, then
  // network shared preference.
  public static EatsLiteConfigurationRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ApiErrorLogger apiErrorLogger, LinkParser linkParser,
      NetworkSharedPreference networkSharedPreference) {
    return new EatsLiteConfigurationRemoteDataSourceImpl(network, apiErrorLogger, linkParser, networkSharedPreference);
  }
}
