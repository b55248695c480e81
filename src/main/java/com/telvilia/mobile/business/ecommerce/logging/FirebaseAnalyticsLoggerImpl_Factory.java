/*
 * Assembles a FirebaseAnalyticsLoggerImpl from an AppInstanceIdConsumer, a RegionBehaviorProvider,
 * a SecureIdGenerator and a boolean flag, reading every provider again on each get and returning a
 * new logger each time.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseAnalyticsLoggerImpl_Factory implements Factory<FirebaseAnalyticsLoggerImpl> {
  private Provider<AppInstanceIdConsumer> consumerProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<SecureIdGenerator> generatorProvider;

  /**
   * Boxed Boolean that is auto-unboxed into the boolean parameter, so a null from this provider
   * would throw NullPointerException.
   */
  private Provider<Boolean> booleanProvider;

  /**
   * The boolean goes last as isDebug, matching the order of the constructor's four parameters.
   */
  public static FirebaseAnalyticsLoggerImpl newInstance(AppInstanceIdConsumer consumer,
      RegionBehaviorProvider regionBehaviorProvider, SecureIdGenerator secureIdGenerator,
      boolean isDebug) {
    return new FirebaseAnalyticsLoggerImpl(consumer, regionBehaviorProvider, secureIdGenerator, isDebug);
  }

  @Override
  public FirebaseAnalyticsLoggerImpl get() {
    return newInstance(consumerProvider.get(), regionBehaviorProvider.get(), generatorProvider.get(), booleanProvider.get());
  }
}
