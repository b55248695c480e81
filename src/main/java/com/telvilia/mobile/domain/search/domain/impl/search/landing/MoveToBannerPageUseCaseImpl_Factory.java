/*
 * Dagger factory that builds the banner click use case from three providers. Each call to get()
 * asks every provider for a value once, in constructor order, and passes them to newInstance.
 * newInstance only calls the constructor, so it also works when a caller already holds the
 * dependencies.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.foundation.arch.Publisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoveToBannerPageUseCaseImpl_Factory implements Factory<MoveToBannerPageUseCaseImpl> {
  private Provider<Publisher> publisherProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<SearchTrackingLogger> trackingLoggerProvider;

  @SuppressWarnings("unchecked")
  @Override
  public MoveToBannerPageUseCaseImpl get() {
    // Arguments are positional, and their order must match the constructor: publisher, device
    // user, tracking logger.
    return newInstance(publisherProvider.get(), deviceUserProvider.get(), trackingLoggerProvider.get());
  }

  public static MoveToBannerPageUseCaseImpl newInstance(Publisher publisher, DeviceUser deviceUser,
      SearchTrackingLogger trackingLogger) {
    return new MoveToBannerPageUseCaseImpl(publisher, deviceUser, trackingLogger);
  }
}
