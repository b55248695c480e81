/*
 * Dagger factory that assembles ManageMainStateUseCaseImpl from seven dependencies: the home
 * section and lingo repositories, locale and region providers, a theme provider, the device user
 * and an app launch logger. Its constructor only captures the providers. get() dereferences all
 * seven in field order and passes them to newInstance, which calls the implementation constructor.
 * No instance is kept, so each get() yields a new use case and resolves every dependency again.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository;
import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;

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
public final class ManageMainStateUseCaseImpl_Factory implements Factory<ManageMainStateUseCaseImpl> {
  // The seven fields are final and set once, and get() reads each of them exactly once per call.
  private final Provider<HomeSectionRepository> homeSectionRepositoryProvider;

  private final Provider<HomeLingoRepository> homeLingoRepositoryProvider;

  // Here the field name matches the dependency type, so localeBehaviorProvider is a
  // Provider<LocaleBehaviorProvider> and its get() returns the LocaleBehaviorProvider itself.
  private final Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private final Provider<DisparityComponentProvider> disparityComponentProvider;

  private final Provider<ApplicationThemeProvider> applicationThemeProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<AppLaunchLogger> appLaunchLoggerProvider;

  public ManageMainStateUseCaseImpl_Factory(
      Provider<HomeSectionRepository> homeSectionRepositoryProvider,
      Provider<HomeLingoRepository> homeLingoRepositoryProvider,
      Provider<LocaleBehaviorProvider> localeBehaviorProvider,
      Provider<DisparityComponentProvider> disparityComponentProvider,
      Provider<ApplicationThemeProvider> applicationThemeProvider,
      Provider<DeviceUser> deviceUserProvider,
      Provider<AppLaunchLogger> appLaunchLoggerProvider) {
    this.homeSectionRepositoryProvider = homeSectionRepositoryProvider;
    this.homeLingoRepositoryProvider = homeLingoRepositoryProvider;
    this.localeBehaviorProvider = localeBehaviorProvider;
    this.disparityComponentProvider = disparityComponentProvider;
    this.applicationThemeProvider = applicationThemeProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.appLaunchLoggerProvider = appLaunchLoggerProvider;
  }

  @Override
  public ManageMainStateUseCaseImpl get() {
    // Seven values go in this order: home section, lingo, locale, disparity, theme, device user,
    // launch logger. All seven types differ, so a misordered call would fail to compile.
    return newInstance(homeSectionRepositoryProvider.get(), homeLingoRepositoryProvider.get(), localeBehaviorProvider.get(), disparityComponentProvider.get(), applicationThemeProvider.get(), deviceUserProvider.get(), appLaunchLoggerProvider.get());
  }

  // Static wrapper for callers that already hold all seven values, skipping provider lookup.
  public static ManageMainStateUseCaseImpl newInstance(
      HomeSectionRepository homeSectionRepository, HomeLingoRepository homeLingoRepository,
      LocaleBehaviorProvider localeBehaviorProvider,
      DisparityComponentProvider disparityComponentProvider,
      ApplicationThemeProvider applicationThemeProvider, DeviceUser deviceUser,
      AppLaunchLogger appLaunchLogger) {
    return new ManageMainStateUseCaseImpl(homeSectionRepository, homeLingoRepository, localeBehaviorProvider, disparityComponentProvider, applicationThemeProvider, deviceUser, appLaunchLogger);
  }
}
