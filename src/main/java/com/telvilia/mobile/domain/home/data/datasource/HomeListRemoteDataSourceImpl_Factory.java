/*
 * Assembles HomeListRemoteDataSourceImpl for Dagger from eight dependencies: a network client, the
 * device user, an API error logger, two validation interceptors, an image prefetcher factory, an
 * availability logger and the home data store. get resolves each provider in turn and forwards the
 * values to newInstance, which calls the constructor with the arguments in the same order. The
 * qualifier metadata lists three qualifiers, which pick out the logger and the two validators from
 * other bindings of the same types.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.ImagePrefetcherFactory;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "com.telvilia.mobile.domain.home.di.qualifier.HomeApiErrorLogger",
    "com.telvilia.mobile.domain.home.di.qualifier.HomeApiValidator",
    "com.telvilia.mobile.domain.home.di.qualifier.HomeSecondaryApiValidator"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeListRemoteDataSourceImpl_Factory implements Factory<HomeListRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<ApiErrorLogger> loggerProvider;

  // This field and the next have the same type, EcommerceAbnormalApiValidationInterceptor, and
  // only the HomeApiValidator and HomeSecondaryApiValidator qualifiers tell them apart. Swapping
  // the two arguments would still compile but would put each validator in the other's constructor
  // slot.
  private Provider<EcommerceAbnormalApiValidationInterceptor> apiValidatorProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> secondaryApiValidatorProvider;

  private Provider<ImagePrefetcherFactory> imagePrefetcherFactoryProvider;

  private Provider<AvailabilityLogger> availabilityLoggerProvider;

  private Provider<HomeDataStore> homeDataStoreProvider;

  @Override
  public HomeListRemoteDataSourceImpl get() {
    // Providers are resolved left to right in the constructor's parameter order.
    return newInstance(networkProvider.get(), userProvider.get(), loggerProvider.get(), apiValidatorProvider.get(), secondaryApiValidatorProvider.get(), imagePrefetcherFactoryProvider.get(), availabilityLoggerProvider.get(), homeDataStoreProvider.get());
  }

  public static HomeListRemoteDataSourceImpl newInstance(CoupangNetwork network, DeviceUser user,
      ApiErrorLogger logger, EcommerceAbnormalApiValidationInterceptor apiValidator,
      EcommerceAbnormalApiValidationInterceptor secondaryApiValidator,
      ImagePrefetcherFactory imagePrefetcherFactory, AvailabilityLogger availabilityLogger,
      HomeDataStore homeDataStore) {
    return new HomeListRemoteDataSourceImpl(network, user, logger, apiValidator, secondaryApiValidator, imagePrefetcherFactory, availabilityLogger, homeDataStore);
  }
}
