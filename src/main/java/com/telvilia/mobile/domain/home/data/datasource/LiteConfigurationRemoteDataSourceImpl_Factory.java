/*
 * Assembles LiteConfigurationRemoteDataSourceImpl for Dagger from six dependencies: a network
 * client, the home URL provider, an API error logger, a link parser, the application theme
 * provider and the home shared preferences. get resolves each provider and forwards the values to
 * newInstance in constructor order. The single qualifier entry selects the home-specific
 * ApiErrorLogger binding.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider;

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
public final class LiteConfigurationRemoteDataSourceImpl_Factory implements Factory<LiteConfigurationRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<HomeUrlProvider> urlProviderProvider;

  // Bound through the HomeApiErrorLogger qualifier, so any other ApiErrorLogger binding is not
  // picked up here.
  private Provider<ApiErrorLogger> loggerProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<ApplicationThemeProvider> themeProviderProvider;

  private Provider<HomeSharedPreference> preferenceProvider;

  @Override
  public LiteConfigurationRemoteDataSourceImpl get() {
    // Providers are resolved left to right in parameter order, and each call builds one new
    // instance.
    return newInstance(networkProvider.get(), urlProviderProvider.get(), loggerProvider.get(), linkParserProvider.get(), themeProviderProvider.get(), preferenceProvider.get());
  }

  public static LiteConfigurationRemoteDataSourceImpl newInstance(CoupangNetwork network,
      HomeUrlProvider urlProvider, ApiErrorLogger logger, LinkParser linkParser,
      ApplicationThemeProvider themeProvider, HomeSharedPreference preference) {
    return new LiteConfigurationRemoteDataSourceImpl(network, urlProvider, logger, linkParser, themeProvider, preference);
  }
}
