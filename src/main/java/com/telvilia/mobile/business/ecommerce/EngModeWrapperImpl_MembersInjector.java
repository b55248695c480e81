/*
 * Assigns EngModeWrapperImpl's injectable fields after the object is constructed. injectMembers
 * takes one value from each of six typed providers and passes the raw dependencyProvider through
 * unchanged. Each of these goes to a static setter that writes straight into a package-private
 * field of the wrapper. EngModeWrapperImpl_Factory calls these same setters. Because they write
 * package-private fields, this class has to stay in the wrapper's package.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EngModeWrapperImpl_MembersInjector implements MembersInjector<EngModeWrapperImpl> {
  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<EngSharedPref> engSharedPrefProvider;

  private Provider<EngModeOnOffChecker> engModeOnOffCheckerProvider;

  private Provider dependencyProvider;

  private Provider<HomeSharedPreference> homeSharedPreferenceProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  /**
   * Calling this on an instance that already holds values replaces all seven fields, since every
   * setter assigns its field unconditionally.
   */
  @Override
  public void injectMembers(EngModeWrapperImpl instance) {
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
    injectEngSharedPref(instance, engSharedPrefProvider.get());
    injectEngModeOnOffChecker(instance, engModeOnOffCheckerProvider.get());
    // The provider object is stored instead of its value, so nothing is resolved at injection
    // time.
    injectDependencyProvider(instance, dependencyProvider);
    injectHomeSharedPreference(instance, homeSharedPreferenceProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectRocketPayModelProvider(instance, rocketPayModelProvider.get());
  }

  /**
   * Plain field write with no checks; a null argument just leaves the field null.
   */
  public static void injectHostUrlsProvider(EngModeWrapperImpl instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  public static void injectEngSharedPref(EngModeWrapperImpl instance, EngSharedPref engSharedPref) {
    instance.engSharedPref = engSharedPref;
  }

  public static void injectEngModeOnOffChecker(EngModeWrapperImpl instance,
      EngModeOnOffChecker engModeOnOffChecker) {
    instance.engModeOnOffChecker = engModeOnOffChecker;
  }

  /**
   * dagger.internal.Provider extends javax.inject.Provider, so the field declared above can be
   * passed to this parameter directly.
   */
  public static void injectDependencyProvider(EngModeWrapperImpl instance,
      javax.inject.Provider dependencyProvider) {
    instance.dependencyProvider = dependencyProvider;
  }

  public static void injectHomeSharedPreference(EngModeWrapperImpl instance,
      HomeSharedPreference homeSharedPreference) {
    instance.homeSharedPreference = homeSharedPreference;
  }

  public static void injectCrashlyticsWrapper(EngModeWrapperImpl instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  /**
   * The wrapper reads this field lazily through its supplier, so setting it after the supplier
   * exists is enough.
   */
  public static void injectRocketPayModelProvider(EngModeWrapperImpl instance,
      RocketPayModelProvider rocketPayModelProvider) {
    instance.rocketPayModelProvider = rocketPayModelProvider;
  }
}
